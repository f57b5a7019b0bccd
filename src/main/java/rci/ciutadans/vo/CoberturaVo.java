package rci.ciutadans.vo;

import java.io.Serializable;

/** Coverage of a citizen (Ciutada.recercaCoberturaByNic returns it). */
public class CoberturaVo implements Serializable {
}
