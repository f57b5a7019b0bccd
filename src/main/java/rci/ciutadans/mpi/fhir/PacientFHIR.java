/*
 * Builds an HL7 FHIR R4 Patient from one of two citizen record shapes: a DadesCiutadaVO, or a
 * DadesCiutadaMPI that wraps an Atsictbrci row plus optional Atsictbcrc, Atsictbnci and Atsictbadc
 * rows. Each converter resets the shared pacient field, stamps Meta and active, and checks that
 * name, first surname and sex are present. It then fills name and gender through setCampsBasics
 * and adds identifiers, requiring at least one identifier and a DNI or NIE. Finally it sets the
 * id, birth date, telecoms and general practitioner references through afegirTelefon and
 * afegirReferenciaOrganization. Those helpers write into the pacient field, so their output
 * belongs to whichever conversion last reset it.
 */
package rci.ciutadans.mpi.fhir;

import Commons.DDBB.Tools.Fechas;

import es.quadevio.salut.icam.estaciotreball.comuns.vo.DadesCiutadaVO;
import es.caltelix.icam.framework.exceptions.IcamException;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.hl7.fhir.r4.model.Address;
import org.hl7.fhir.r4.model.Address.AddressType;
import org.hl7.fhir.r4.model.Address.AddressUse;
import org.hl7.fhir.r4.model.BooleanType;
import org.hl7.fhir.r4.model.CodeType;
import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.ContactPoint;
import org.hl7.fhir.r4.model.ContactPoint.ContactPointSystem;
import org.hl7.fhir.r4.model.ContactPoint.ContactPointUse;
import org.hl7.fhir.r4.model.Enumerations.AdministrativeGender;
import org.hl7.fhir.r4.model.Extension;
import org.hl7.fhir.r4.model.HumanName;
import org.hl7.fhir.r4.model.HumanName.NameUse;
import org.hl7.fhir.r4.model.Identifier;
import org.hl7.fhir.r4.model.Identifier.IdentifierUse;
import org.hl7.fhir.r4.model.Meta;
import org.hl7.fhir.r4.model.Patient;
import org.hl7.fhir.r4.model.Reference;
import org.hl7.fhir.r4.model.StringType;

import rci.DadesCiutadaMPI;

import sic.Utils;
import sic.garteria.at.Atsictbadc;
import sic.garteria.at.Atsictbnci;
import sic.garteria.at.Atsictbrci;

/**
 * Holds one Patient under construction; each converter returns that same object, and getPacient
 * keeps exposing it until the next conversion replaces it.
 */
public class PacientFHIR {
    /**
     * Each validation failure is logged here at error level just before the matching IcamException
     * is thrown, with the same message text.
     */
    private static final Logger icamLog = Logger.getLogger(PacientFHIR.class);

    /**
     * Starts as an empty Patient so the four-argument constructor can add name and gender straight
     * away; both converters swap in a fresh Patient before filling it.
     */
    private Patient pacient = new Patient();

    /**
     * Both converters map the input sex code "D" to DONA and "H" to HOME; any other code becomes
     * null, which setCampsBasics records as UNKNOWN gender.
     */
    public enum EnumSexe {
        HOME, DONA
    }

    public PacientFHIR() {
    }

    /**
     * Name and gender set here are lost if a converter is called afterwards, because the converter
     * replaces the pacient field.
     */
    public PacientFHIR(String nom, String cognom1, String cognom2, EnumSexe sexe) {
        setCampsBasics(nom, cognom1, cognom2, sexe);
    }

    /**
     * Appends one OFFICIAL HumanName, with nom as the given name and cognom1 as family, and sets
     * the gender; calling it twice on the same Patient leaves two names.
     */
    private void setCampsBasics(String nom, String cognom1, String cognom2, EnumSexe sexe) {
        HumanName name = new HumanName();
        name.setUse(NameUse.OFFICIAL);
        name.addGiven(nom);
        name.setFamily(cognom1);

        // HumanName has no field for a second surname, so cognom2 travels as a mothers-family
        // extension on the name, and nothing is added when it is empty or blank.
        if (!Utils.isEmptyOBlanc(cognom2)) {
            Extension ext = new Extension();
            //url: http://hl7.org/fhir/StructureDefinition/humanname-mothers-family
            ext.setUrl("http://hl7.org/fhir/StructureDefinition/humanname-mothers-family");
            ext.setValue(new StringType(cognom2));
            name.addExtension(ext);
        }

        pacient.addName(name);

        // A null sexe, as the converters pass for codes other than "D" or "H", falls through to
        // UNKNOWN rather than leaving gender unset.
        if (sexe == EnumSexe.DONA) {
            pacient.setGender(AdministrativeGender.FEMALE);
        } else if (sexe == EnumSexe.HOME) {
            pacient.setGender(AdministrativeGender.MALE);
        } else {
            pacient.setGender(AdministrativeGender.UNKNOWN);
        }
    }

    /**
     * Fills the Patient from a DadesCiutadaVO and writes derived name and document fields back
     * into that VO as a side effect. A null VO yields a Patient holding only meta and active.
     * Missing minimum data, identifiers or a DNI/NIE raise IcamException.
     */
    public Patient convertirPacientIcamToFhir(DadesCiutadaVO pacientIcam)
            throws ParseException, IcamException {
        // Resetting here keeps identifiers, names and telecoms from an earlier call on this
        // instance from piling up in the new result.
        this.pacient = new Patient();

        Meta meta = new Meta();
        meta.setSource("ICAM");
        // lastUpdated is the moment of conversion, not when the source record last changed.
        meta.setLastUpdated(new Date());
        pacient.setMeta(meta);

        pacient.setActive(Boolean.TRUE);

        if (pacientIcam != null) {
            // When only the combined getNombre is filled, it is split at the first comma into
            // surnames and given name. Then the surname part is split at its first space. Example:
            // "AAA BBB,CCC" gives nom "CCC", primerCognom "AAA" and segonCognom "BBB". Spaces
            // after the comma are kept, so "AAA, CCC" gives nom " CCC". Without a comma nothing is
            // set, and the minimum check below may then throw.
            if (!Utils.isEmptyOBlanc(pacientIcam.getNombre()) && Utils.isEmptyOBlanc(pacientIcam.getNom())) {
                String[] split = pacientIcam.getNombre().split("[,]", 2);if (split.length > 1) {
                    pacientIcam.setNom(split[1]);
                    split = split[0].split("[ ]", 2);
                    pacientIcam.setPrimerCognom(split[0]);
                    if (split.length > 1) {
                        pacientIcam.setSegonCognom(split[1]);
                    }
                }
            }
            // A combined document value of the form type:number fills the separate fields only
            // when no type code is present. Example: "1:X9" gives type "1" and number "X9". The
            // limit of 2 keeps any later colons inside the number.
            if (!Utils.isEmptyOBlanc(pacientIcam.getDocumentAdministratiu()) && Utils.isEmptyOBlanc(pacientIcam.getCodiTipoDocumentoIdentif())) {
                String[] split = pacientIcam.getDocumentAdministratiu().split("[:]", 2);
                if (split.length > 1) {
                    pacientIcam.setCodiTipoDocumentoIdentif(split[0]);
                    pacientIcam.setNumeroDocumentoIdentif(split[1]);
                }
            }

            // Runs after the splits above, so values derived from getNombre count toward the
            // minimum of nom, first surname and sex.
            if (Utils.isEmptyOBlanc(pacientIcam.getNom()) || Utils.isEmptyOBlanc(pacientIcam.getPrimerCognom()) ||
                    Utils.isEmptyOBlanc(pacientIcam.getSexo())) {
                icamLog.error("El pacient no té les dades mínimes de nom, primer cognom i sexe");
                throw new IcamException("El pacient no té les dades mínimes de nom, primer cognom i sexe");
            }

            EnumSexe sexe = "D".equals(pacientIcam.getSexo()) ? EnumSexe.DONA : "H".equals(pacientIcam.getSexo()) ? EnumSexe.HOME : null;
            setCampsBasics(pacientIcam.getNom(), pacientIcam.getPrimerCognom(), pacientIcam.getSegonCognom(), sexe);


            boolean teIdentificador = false;
            boolean cipAfegit = false;

            // The CIP becomes an OFFICIAL identifier under its fixed urn:oid system, and on its
            // own it satisfies the has-identifier check further down.
            if (!Utils.isEmptyOBlanc(pacientIcam.getCip())) {
                Identifier id = new Identifier();

                id.setSystem("urn:oid:2.16.724.4.9.10.1");
                id.setValue(pacientIcam.getCip());
                id.setUse(IdentifierUse.OFFICIAL);

                pacient.addIdentifier(id);
                teIdentificador = true;

                cipAfegit = true;
            }

            boolean teNass = false;
            boolean teDniONie = false;

            //Identificadors ICAM
            //----------------------------------------------------------------------------
            //01 DNI Documento Nacional de Identidad
            //02 PAS Pasaporte (Identificador del Servicio de Extranjería)
            //03 INE Identi. municipal habitante correspondiente al Padrón de Habitantes
            //04 NIF Número de Identificación Fiscal
            //05 BDC Identificador Tarjeta Sanitaria Europea
            //06 NIE Número de Identificación de Extranjero
            //07 NSS Número de la Seguridad Social
            //08 BEC Identificador de residentes en la Comunidad Europea
            //09 ASE Identificador de Asegurados
            boolean bSecondary = false;

            // Codes are compared as single-digit strings, so "01" as written in the table above
            // falls to default. Only "1", "2", "4" and "6" yield a non-empty OID and therefore an
            // identifier, and only "1" and "6" count as DNI or NIE.
            if (!Utils.isEmptyOBlanc(pacientIcam.getCodiTipoDocumentoIdentif()) && !Utils.isEmptyOBlanc(pacientIcam.getNumeroDocumentoIdentif())) {
                String oid = "";

                switch (pacientIcam.getCodiTipoDocumentoIdentif()) {
                    case "1":
                        teDniONie = true;
                        //DNI Documento Nacional de Identidad
                        oid = "1.3.6.1.4.1.19126.3";
                        break;
                    case "2":
                        //PAS Pasaporte (Identificador del Servicio de Extranjería)
                        oid = "2.16.724.4.300";
                        break;
                    case "3":
                        //INE Identi. municipal habitante correspondiente al Padrón de Habitantes
                        oid = "";
                        break;
                    case "4":
                        //NIF Número de Identificación Fiscal
                        oid = "2.16.724.4.9.10.5";
                        break;
                    case "5":
                        //BDC Identificador Tarjeta Sanitaria Europea
                        oid = "";
                        break;
                    case "6":
                        teDniONie = true;
                        //NIE Número de Identificación de Extranjero
                        oid = "2.16.724.4.301";
                        break;
                    case "7":
                        //NSS Número de la Seguridad Social
                        oid = "";
                        break;
                    case "8":
                        //BEC Identificador de residentes en la Comunidad Europea
                        oid = "";
                        break;
                    case "9":
                        //ASE Identificador de Asegurados
                        oid = "";
                        break;
                    default:
                        oid = "";
                        break;
                }

                // Codes with an empty OID are dropped here without any identifier, so a patient
                // holding only such a document relies on the CIP for the next check.
                if (!Utils.isEmptyOBlanc(oid)) {
                    Identifier id = new Identifier();

                    id.setSystem("urn:oid:" + oid);
                    id.setValue(pacientIcam.getNumeroDocumentoIdentif());
                    // bSecondary stays false in this method, so the document identifier is always
                    // OFFICIAL here.
                    id.setUse(bSecondary ? IdentifierUse.SECONDARY : IdentifierUse.OFFICIAL);

                    pacient.addIdentifier(id);
                    teIdentificador = true;
                }
            }

            // The checks run in this order. Example: a CIP plus a type "2" passport passes the
            // first check but fails the second with "no té DNI o NIE".
            if (!teIdentificador) {
                icamLog.error("El pacient no té identificador");
                throw new IcamException("El pacient no té identificador");
            }
            if (!teDniONie) {
                icamLog.error("El pacient no té DNI o NIE");
                throw new IcamException("El pacient no té DNI o NIE");
            }

            // Reaching this point requires a DNI or NIE whose number was non-blank. In practice
            // the resource id is therefore getNumeroDocumentoIdentif.
            String id = pacientIcam.getNumeroDocumentoIdentif();
            if (Utils.isEmptyOBlanc(id)) {
                id = pacientIcam.getCip();
                if (Utils.isEmptyOBlanc(id)) {
                    id = pacientIcam.getNass();
                }
            }

            pacient.setId(id);

            if (!Utils.isEmptyOBlanc(pacientIcam.getDataNaixement())) {
                // The date string is reformatted by Fechas.CambiarFormatoFecha before becoming the
                // FHIR birth date; a blank value leaves birthDate unset.
                pacient.setBirthDate(Fechas.CambiarFormatoFecha(pacientIcam.getDataNaixement(), false));
            }

            // Any non-blank flag adds the boolean extension: "S" records true and any other value
            // records false. It goes on the first name, which is the one setCampsBasics added
            // above.
            if (!Utils.isEmptyOBlanc(pacientIcam.getIEntreCognoms())) {
                HumanName name = pacient.getNameFirstRep();

                Extension ext = new Extension();
                ext.setUrl("http://catsalut.gencat.cat/fhir/StructureDefinition/humanname-i-cognoms");
                ext.setValue(new BooleanType("S".equals(pacientIcam.getIEntreCognoms())));
                name.addExtension(ext);
            }

            // An empty type never equals "M", so this single number is always stored as a home
            // phone.
            afegirTelefon(pacientIcam.getTelefono(), "");

            // The assigned and territorial organization ids each become a generalPractitioner
            // reference, tagged UPAPASSIG or UPAPTERRI; when both exist, the assigned one comes
            // first.
            if (!Utils.isEmptyOBlanc(pacientIcam.getIdOrgMPIAssig())) {
                afegirReferenciaOrganization(pacientIcam.getIdOrgMPIAssig(), "UPAPASSIG");
            }
            if (!Utils.isEmptyOBlanc(pacientIcam.getIdOrgMPITerri())) {
                afegirReferenciaOrganization(pacientIcam.getIdOrgMPITerri(), "UPAPTERRI");
            }
        }

        // This is the same object held in the pacient field, so later changes through getPacient
        // affect what the caller received.
        return pacient;
    }

    /**
     * Fills the Patient from the rows inside a DadesCiutadaMPI, reading split name and document
     * fields directly from Atsictbrci without the combined-field splitting the VO variant does. A
     * null input or a null Atsictbrci yields a Patient holding only meta and active.
     */
    public Patient convertirPacientIcamToFhir(DadesCiutadaMPI pacientIcam)
            throws ParseException, IcamException {
        this.pacient = new Patient();

        Meta meta = new Meta();
        meta.setSource("ICAM");
        meta.setLastUpdated(new Date());
        pacient.setMeta(meta);

        pacient.setActive(true);

        if (pacientIcam != null && pacientIcam.getAtsictbrci() != null) {
            Atsictbrci rci = pacientIcam.getAtsictbrci();

            // The minimum of getStrrci_npe, getStrrci_pcg and getStrrci_sexe is checked before
            // anything else is added apart from meta and active.
            if (Utils.isEmptyOBlanc(rci.getStrrci_npe()) || Utils.isEmptyOBlanc(rci.getStrrci_pcg()) ||
                    Utils.isEmptyOBlanc(rci.getStrrci_sexe())) {
                icamLog.error("El pacient no té les dades mínimes de nom, primer cognom i sexe");
                throw new IcamException("El pacient no té les dades mínimes de nom, primer cognom i sexe");
            }

            EnumSexe sexe = "D".equals(rci.getStrrci_sexe()) ? EnumSexe.DONA : "H".equals(rci.getStrrci_sexe()) ? EnumSexe.HOME : null;
            setCampsBasics(rci.getStrrci_npe(), rci.getStrrci_pcg(), rci.getStrrci_scg(), sexe);

            // A non-blank getStrrci_ace becomes an EMAIL contact with home use. It carries the
            // same use and source extensions that afegirTelefon puts on phones, and is added
            // before the phones.
            if (!Utils.isEmptyOBlanc(rci.getStrrci_ace())) {
                ContactPoint t = new ContactPoint();
                t.setValue(rci.getStrrci_ace());
                t.setSystem(ContactPointSystem.EMAIL);
                t.setUse(ContactPointUse.HOME);

                Extension ext = new Extension();
                ext.setUrl("http://catsalut.gencat.cat/fhir/StructureDefinition/contactpoint-use");
                ext.setValue(new CodeType("home"));
                t.addExtension(ext);

                ext = new Extension();
                ext.setUrl("http://catsalut.gencat.cat/fhir/StructureDefinition/contactpoint-source");
                ext.setValue(new CodeType("ICAM"));
                t.addExtension(ext);

                pacient.addTelecom(t);
            }

            boolean teIdentificador = false;
            boolean cipAfegit = false;

            // The Atsictbcrc row is optional. Its CIP becomes an OFFICIAL identifier and its NIA a
            // SECONDARY one under a different OID, and either one satisfies the has-identifier
            // check.
            if (pacientIcam.getAtsictbcrc() != null) {
                if (!cipAfegit && !Utils.isEmptyOBlanc(pacientIcam.getAtsictbcrc().getStrcrc_cip()))  {
                    Identifier id = new Identifier();

                    id.setSystem("urn:oid:2.16.724.4.9.10.1");
                    id.setValue(pacientIcam.getAtsictbcrc().getStrcrc_cip());
                    id.setUse(IdentifierUse.OFFICIAL);

                    pacient.addIdentifier(id);
                    teIdentificador = true;

                    cipAfegit = true;
                }

                if (!Utils.isEmptyOBlanc(pacientIcam.getAtsictbcrc().getStrcrc_nia())) {
                    Identifier id = new Identifier();

                    id.setSystem("urn:oid:2.16.724.4.9.10.6");
                    id.setValue(pacientIcam.getAtsictbcrc().getStrcrc_nia());
                    id.setUse(IdentifierUse.SECONDARY);

                    pacient.addIdentifier(id);
                    teIdentificador = true;
                }
            }

            boolean teNass = false;
            Atsictbnci nci = pacientIcam.getAtsictbnci();
            boolean teDniONie = false;

            //Identificadors ICAM
            //----------------------------------------------------------------------------
            //01 DNI Documento Nacional de Identidad
            //02 PAS Pasaporte (Identificador del Servicio de Extranjería)
            //03 INE Identi. municipal habitante correspondiente al Padrón de Habitantes
            //04 NIF Número de Identificación Fiscal
            //05 BDC Identificador Tarjeta Sanitaria Europea
            //06 NIE Número de Identificación de Extranjero
            //07 NSS Número de la Seguridad Social
            //08 BEC Identificador de residentes en la Comunidad Europea
            //09 ASE Identificador de Asegurados
            boolean bSecondary = false;

            // This is the same document-type mapping as in the VO converter, keyed on
            // getStrrci_tdi with the number taken from getStrrci_ndid.
            if (!Utils.isEmptyOBlanc(rci.getStrrci_tdi()) && !Utils.isEmptyOBlanc(rci.getStrrci_ndid())) {
                String oid = "";

                switch (rci.getStrrci_tdi()) {
                    case "1":
                        teDniONie = true;
                        //DNI Documento Nacional de Identidad
                        oid = "1.3.6.1.4.1.19126.3";
                        break;
                    case "2":
                        //PAS Pasaporte (Identificador del Servicio de Extranjería)
                        oid = "2.16.724.4.300";
                        break;
                    case "3":
                        //INE Identi. municipal habitante correspondiente al Padrón de Habitantes
                        oid = "";
                        break;
                    case "4":
                        //NIF Número de Identificación Fiscal
                        oid = "2.16.724.4.9.10.5";
                        break;
                    case "5":
                        //BDC Identificador Tarjeta Sanitaria Europea
                        oid = "";
                        break;
                    case "6":
                        teDniONie = true;
                        //NIE Número de Identificación de Extranjero
                        oid = "2.16.724.4.301";
                        break;
                    case "7":
                        //NSS Número de la Seguridad Social
                        oid = "";
                        break;
                    case "8":
                        //BEC Identificador de residentes en la Comunidad Europea
                        oid = "";
                        break;
                    case "9":
                        //ASE Identificador de Asegurados
                        oid = "";
                        break;
                    default:
                        oid = "";
                        break;
                }

                if (!Utils.isEmptyOBlanc(oid)) {
                    Identifier id = new Identifier();

                    id.setSystem("urn:oid:" + oid);
                    id.setValue(rci.getStrrci_ndid());
                    id.setUse(bSecondary ? IdentifierUse.SECONDARY : IdentifierUse.OFFICIAL);

                    pacient.addIdentifier(id);
                    teIdentificador = true;
                }
            }

            // Identifiers from Atsictbcrc count toward the first check, but only a type "1" or "6"
            // document satisfies the second.
            if (!teIdentificador) {
                icamLog.error("El pacient no té identificador");
                throw new IcamException("El pacient no té identificador");
            }
            if (!teDniONie) {
                icamLog.error("El pacient no té DNI o NIE");
                throw new IcamException("El pacient no té DNI o NIE");
            }

            // As in the VO converter, passing the DNI/NIE check means getStrrci_ndid was
            // non-blank, so it supplies the resource id.
            String id = rci.getStrrci_ndid();
            if (Utils.isEmptyOBlanc(id)) {
                id = rci.getStrrci_ndid();
                if (Utils.isEmptyOBlanc(id)) {
                    id = rci.getStrrci_nic();
                    if (Utils.isEmptyOBlanc(id) && pacientIcam.getAtsictbcrc() != null) {
                        id = pacientIcam.getAtsictbcrc().getStrcrc_cip();
                        if (Utils.isEmptyOBlanc(id)) {
                            nci.getStrnas_nass();
                        }
                    }
                }
            }
            pacient.setId(id);


            if (!Utils.isEmptyOBlanc(rci.getStrrci_dna())) {
                // Parsing goes through Fechas.CambiarFormatoFecha; a blank getStrrci_dna leaves
                // birthDate unset.
                pacient.setBirthDate(Fechas.CambiarFormatoFecha(rci.getStrrci_dna(), false));
            }

            // Only "S" records true; any other non-blank value records false on the first name's
            // extension.
            if (!Utils.isEmptyOBlanc(rci.getStrrci_iiec())) {
                HumanName name = pacient.getNameFirstRep();

                Extension ext = new Extension();
                //url: http://catsalut.gencat.cat/fhir/StructureDefinition/humanname-i-cognoms
                ext.setUrl("http://catsalut.gencat.cat/fhir/StructureDefinition/humanname-i-cognoms");
                ext.setValue(new BooleanType("S".equals(rci.getStrrci_iiec())));
                name.addExtension(ext);
            }

            // There are two phone slots, each paired with its type code. A type of "M" produces an
            // SMS/mobile contact, and anything else a PHONE/home contact; blank numbers are
            // skipped.
            afegirTelefon(rci.getStrrci_nte_1(), rci.getStrrci_ttel_1());
            afegirTelefon(rci.getStrrci_nte_2(), rci.getStrrci_ttel_2());

            // An address is built only when the Atsictbadc row exists and getStradc_dbl is blank.
            // Each non-blank component becomes one line prefixed with its code and "^", in fixed
            // order, so missing parts shift the later lines up. Example: tvi "C", nvi "MAJOR",
            // nvia_i "5" give lines "TV^C", "NV^MAJOR", "NVI^5", so readers must go by the prefix,
            // not the position.
            if (pacientIcam.getAtsictbadc() != null && Utils.isEmptyOBlanc(pacientIcam.getAtsictbadc().getStradc_dbl())) {
                Atsictbadc adc = pacientIcam.getAtsictbadc();
                Address add = new Address();

                //Línia d'adreça 1, TV = tipus de via
                if (!Utils.isEmptyOBlanc(adc.getStradc_tvi())) {
                    add.addLine("TV^" + adc.getStradc_tvi());
                }
                //Línia d'adreça 2, NV = nom de via
                if (!Utils.isEmptyOBlanc(adc.getStradc_nvi())) {
                    add.addLine("NV^" + adc.getStradc_nvi());
                }
                //Línia d'adreça 3, NVI = número via inicial
                if (!Utils.isEmptyOBlanc(adc.getStradc_nvia_i())) {
                    add.addLine("NVI^" + adc.getStradc_nvia_i());
                }
                //Línia d'adreça 4, NVF = número via final
                if (!Utils.isEmptyOBlanc(adc.getStradc_nvia_f())) {
                    add.addLine("NVF^" + adc.getStradc_nvia_f());
                }
                //Línia d'adreça 5, INB = identificador de nombre bis
                if (!Utils.isEmptyOBlanc(adc.getStradc_ibis())) {
                    add.addLine("INB^" + adc.getStradc_ibis());
                }
                //Línia d'adreça 6, NKM = nombre kilómetro
                if (!Utils.isEmptyOBlanc(adc.getStradc_nqu())) {
                    add.addLine("NKM^" + adc.getStradc_nqu());
                }
                //Línia d'adreça 7, POR = portal
                if (!Utils.isEmptyOBlanc(adc.getStradc_cpor())) {
                    add.addLine("POR^" + adc.getStradc_cpor());
                }
                //Línia d'adreça 8, LET = LETra
                if (!Utils.isEmptyOBlanc(adc.getStradc_cpo())) {
                    add.addLine("LET^" + adc.getStradc_cpo());
                }
                //Línia d'adreça 9, PIS = planta y piso
                if (!Utils.isEmptyOBlanc(adc.getStradc_cpis())) {
                    add.addLine("PIS^" + adc.getStradc_cpis());
                }
                //Línia d'adreça 10, BLC = bloque
                if (!Utils.isEmptyOBlanc(adc.getStradc_cbl())) {
                    add.addLine("BLC^" + adc.getStradc_cbl());
                }
                //Línia d'adreça 11, ESC = escalera
                if (!Utils.isEmptyOBlanc(adc.getStradc_ces())) {
                    add.addLine("ESC^" + adc.getStradc_ces());
                }
                //Línia d'adreça 12, PRI = referencia como punto inicial
                if (!Utils.isEmptyOBlanc(adc.getStradc_iap())) {
                    add.addLine("PRI^" + adc.getStradc_iap());
                }

                // Country is set to "724" on every built address, whatever the row holds.
                add.setCountry("724");

                // Postal code, city and state are copied only when non-blank, leaving the FHIR
                // fields unset otherwise.
                if (!Utils.isEmptyOBlanc(adc.getStradc_cdp())) {
                    add.setPostalCode(adc.getStradc_cdp());
                }
                if (!Utils.isEmptyOBlanc(adc.getStradc_clo())) {
                    add.setCity(adc.getStradc_clo());
                }
                if (!Utils.isEmptyOBlanc(adc.getStradc_cpr())) {
                    add.setState(adc.getStradc_cpr());
                }
                if (!Utils.isEmptyOBlanc(adc.getStradc_tadr())) {
                    AddressUse tadr = null;
                    //TODO depen segons quin valor catàleg, per ara només posem Work
                    tadr = AddressUse.WORK;
                }

                // Every address built here is typed BOTH and tagged with the address-use extension
                // code "intsalut".
                add.setType(AddressType.BOTH);

                Extension ext = new Extension();
                //url: http://catsalut.gencat.cat/fhir/StructureDefinition/address-use
                ext.setUrl("http://catsalut.gencat.cat/fhir/StructureDefinition/address-use");
                ext.setValue(new CodeType("intsalut"));
                add.addExtension(ext);

                pacient.addAddress(add);
            }

            // These are the same organization references as in the VO converter, added after the
            // address.
            if (!Utils.isEmptyOBlanc(pacientIcam.getIdOrgMPIAssig())) {
                afegirReferenciaOrganization(pacientIcam.getIdOrgMPIAssig(), "UPAPASSIG");
            }
            if (!Utils.isEmptyOBlanc(pacientIcam.getIdOrgMPITerri())) {
                afegirReferenciaOrganization(pacientIcam.getIdOrgMPITerri(), "UPAPTERRI");
            }
        }

        return pacient;
    }

    /**
     * Returns the live Patient, which the next converter call replaces rather than clears.
     */
    public Patient getPacient() {
        return pacient;
    }

    /**
     * A Patient set here stays only until the next converter call, which assigns a fresh one.
     */
    public void setPacient(Patient pacient) {
        this.pacient = pacient;
    }

    /**
     * Appends one telecom entry to the current pacient; a blank number adds nothing. Example:
     * ("600", "M") gives system SMS, use MOBILE and use-extension "mobile", while ("600", "F")
     * gives PHONE, HOME and "home".
     */
    private void afegirTelefon(String telefon, String tipus) {
        if (!Utils.isEmptyOBlanc(telefon)) {
            ContactPoint t = new ContactPoint();
            t.setValue(telefon);

            Extension ext = new Extension();
            //url: http://catsalut.gencat.cat/fhir/StructureDefinition/contactpoint-use
            ext.setUrl("http://catsalut.gencat.cat/fhir/StructureDefinition/contactpoint-use");
            if (!Utils.isEmptyOBlanc(telefon) && "M".equals(tipus)) {
                t.setSystem(ContactPointSystem.SMS);
                t.setUse(ContactPointUse.MOBILE);
                ext.setValue(new CodeType("mobile"));
                t.addExtension(ext);
            } else {
                t.setSystem(ContactPointSystem.PHONE);
                t.setUse(ContactPointUse.HOME);
                ext.setValue(new CodeType("home"));
                t.addExtension(ext);
            }

            // A new Extension instance is needed because the use extension is already attached to
            // this contact point.
            ext = new Extension();
            ext.setUrl("http://catsalut.gencat.cat/fhir/StructureDefinition/contactpoint-source");
            ext.setValue(new CodeType("ICAM"));
            t.addExtension(ext);

            pacient.addTelecom(t);
        }
    }

    /**
     * Wraps the MPI organization id as a Reference string and tags it with a patient-tipus-relacio
     * extension. That extension holds one Coding whose code is tipusUPAP and whose display is
     * null. Each call appends another generalPractitioner entry, with no check for duplicates.
     */
    private void afegirReferenciaOrganization(String idMPI, String tipusUPAP) {
        Reference ref = new Reference();
        ref.setReference(idMPI);
        Extension ext = new Extension("http://catsalut.gencat.cat/fhir/StructureDefinition/patient-tipus-relacio");
        CodeableConcept cc = new CodeableConcept();
        List<Coding> lc = new ArrayList<>();
        Coding c = new Coding("http://catsalut.gencat.cat/fhir/StructureDefinition/tipus-rel-organitzacio", tipusUPAP, null);
        lc.add(c);
        cc.setCoding(lc);
        ext.setValue(cc);
        ref.addExtension(ext);
        pacient.addGeneralPractitioner(ref);
    }

}
