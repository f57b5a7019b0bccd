package gpv;

import gpv.sic.gpv.at.Atsictbtho;
import gpv.sic.gpv.dao.Daosictbtho;

/**
 * Tram horari d'una agenda (SICTBTHO), identificat per THO_NITH, AGE_CAGE i BAG_CBA.
 */
public class Tram extends Daosictbtho {

	private Atsictbtho tho;

	public Tram(Atsictbtho tho) {
		this.tho = tho;
	}

	public Atsictbtho getAt() {
		return tho;
	}
}
