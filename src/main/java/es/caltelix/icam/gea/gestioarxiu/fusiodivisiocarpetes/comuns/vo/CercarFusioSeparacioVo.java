package es.caltelix.icam.gea.gestioarxiu.fusiodivisiocarpetes.comuns.vo;

import es.caltelix.icam.framework.comunes.IcamBaseVo;
import es.caltelix.icam.gea.gestioarxiu.comunes.vo.CarpetaVo;
import es.caltelix.icam.gea.gestioarxiu.manteniment.comuns.vo.CiutadaGpvVo;

/**
 * Criteria of the merge/split folder search: the citizen (by NIC) and the folder (centre,
 * warehouse, year, number). Both parts start empty.
 */
public class CercarFusioSeparacioVo extends IcamBaseVo {
    private CiutadaGpvVo ciutadaVo = new CiutadaGpvVo();
    private CarpetaVo carpetaVo = new CarpetaVo();

    public CiutadaGpvVo getCiutadaVo() {
        return ciutadaVo;
    }

    public void setCiutadaVo(CiutadaGpvVo ciutadaVo) {
        this.ciutadaVo = ciutadaVo;
    }

    public CarpetaVo getCarpetaVo() {
        return carpetaVo;
    }

    public void setCarpetaVo(CarpetaVo carpetaVo) {
        this.carpetaVo = carpetaVo;
    }
}
