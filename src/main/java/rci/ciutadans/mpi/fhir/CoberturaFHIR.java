/*
 * Converts a citizen record (DadesCiutada) into a FHIR R4 Coverage held in the coverage field. The
 * two public overloads differ only in how the beneficiary is identified: by a Patient, using its
 * id, or by a plain reference string. Both delegate to the private method, which starts from a new
 * Coverage each time, so earlier content is discarded. Values from Atsictbnci take precedence over
 * Atsictbnas for the entity type and subscriber id, and the affiliation type comes only from
 * Atsictbnci. getCoverage returns the result of the last conversion.
 */
package rci.ciutadans.mpi.fhir;

import com.bea.sgen.util.Utils;

import es.caltelix.icam.framework.exceptions.IcamException;

import java.text.ParseException;

import org.hl7.fhir.r4.model.CodeableConcept;
import org.hl7.fhir.r4.model.Coding;
import org.hl7.fhir.r4.model.Coverage;
import org.hl7.fhir.r4.model.Patient;
import org.hl7.fhir.r4.model.Reference;

import rci.DadesCiutada;

import sic.garteria.at.Atsictbnas;
import sic.garteria.at.Atsictbnci;

public class CoberturaFHIR {
	private Coverage coverage = new Coverage();

	public CoberturaFHIR() {

	}

	/**
	 * The beneficiary set here is lost on the next conversion, because
	 * convertirCoberturaIcamToFhir replaces the whole Coverage.
	 */
	public CoberturaFHIR(Patient pacient) {
		this.coverage.setBeneficiaryTarget(pacient);
	}

	public Coverage getCoverage() {
		return this.coverage;
	}

	public void setCoverage(Coverage coverage) {
		this.coverage = coverage;
	}

	/**
	 * Converteix les dades del ciutadà a un Coverage FHIR
	 * 
	 * @param pacientIcam
	 * @param referenciaPacient
	 * @throws IcamException 
	 */
	public Coverage convertirCoberturaIcamToFhir(DadesCiutada pacientIcam,
			String referenciaPacient) throws ParseException, IcamException {

		return convertirCoberturaIcamToFhir(pacientIcam, null,
				referenciaPacient);
	}

	public Coverage convertirCoberturaIcamToFhir(DadesCiutada pacientIcam,
			Patient pacient) throws ParseException, IcamException {
		return convertirCoberturaIcamToFhir(pacientIcam, pacient, null);
	}

	private Coverage convertirCoberturaIcamToFhir(DadesCiutada pacientIcam,
			Patient pacient, String referenciaPacient) throws ParseException, IcamException {

		this.coverage = new Coverage();   // Netegem el coverage del pacient.
		
		if (pacient != null) {
			this.coverage.setBeneficiaryTarget(pacient);
		}
		Reference ref = new Reference();
		// The Patient overload passes a null reference string and the string overload passes a
		// null Patient, so exactly one of the two supplies the reference.
		ref.setReference(pacient == null ? referenciaPacient : pacient.getId());
		this.coverage.setBeneficiary(ref);

		// definim el pagador
		ref = new Reference();
		ref.setReference("1");
		this.coverage.addPayor(ref);

		this.coverage.setStatus(Coverage.CoverageStatus.ACTIVE);
		// The coverage id is set to the same value as the beneficiary reference, so a coverage
		// built for a patient carries that patient's id.
		this.coverage.setId(pacient == null ? referenciaPacient : pacient.getId());

		// parametre relationship: el mateix assegurat
		CodeableConcept rel = new CodeableConcept();
		Coding coding = new Coding();
		coding.setSystem("http://terminology.hl7.org/CodeSystem/subscriber-relationship");
		coding.setCode("self");
		rel.addCoding(coding);
		this.coverage.setRelationship(rel);

		// With a null pacientIcam, the result holds only the beneficiary, payor, status, id and
		// relationship, with no type, subscriber or class entries.
		if (pacientIcam != null) {
			// These flags record which values Atsictbnci already supplied, so that Atsictbnas
			// fills only the gaps. For example, if nci has an empty ceco and nas has one, the type
			// comes from nas.
			boolean nassIncorporat = false;
			boolean cecoIncorporat = false;
			if (pacientIcam.getAtsictbnci() != null) {
				Atsictbnci nci = pacientIcam.getAtsictbnci();
				
			    if (!Utils.isEmpty(nci.getStrnas_ceco())) {
			    	CodeableConcept type = new CodeableConcept();
			    	coding = new Coding();
			    	coding.setSystem("http://catsalut.gencat.cat/fhir/StructureDefinition/tipus-entitat-cotitzacio");
			    	coding.setCode(nci.getStrnas_ceco());
			    	type.addCoding(coding);
			    	this.coverage.setType(type);
			    	cecoIncorporat = true;
			    }

			    if (!Utils.isEmpty(nci.getStrnci_taa())) {
					Coverage.ClassComponent clas = new Coverage.ClassComponent();
					CodeableConcept type = new CodeableConcept();
					coding = new Coding();
					coding.setSystem("http://catsalut.gencat.cat/fhir/StructureDefinition/tipus-afiliacio-assegurat");
					coding.setCode(nci.getStrnci_taa());
					type.addCoding(coding);
					clas.setType(type);
					// The class value repeats the coding's code.
					clas.setValue(nci.getStrnci_taa());
					this.coverage.addClass_(clas);
			    }

			    if (!Utils.isEmpty(nci.getStrnas_nass())) {
					this.coverage.setSubscriberId(nci.getStrnas_nass());
					nassIncorporat = true;
			    }
			}
			if (pacientIcam.getAtsictbnas() != null) {
				Atsictbnas nas = pacientIcam.getAtsictbnas();
				
			    // The fallback sets the type only when nci did not. If both are empty, the
			    // Coverage has no type.
			    if ((cecoIncorporat == false) && (!Utils.isEmpty(nas.getStrnas_ceco()))) {
			    	CodeableConcept type = new CodeableConcept();
			    	coding = new Coding();
			    	coding.setSystem("http://catsalut.gencat.cat/fhir/StructureDefinition/tipus-entitat-cotitzacio");
			    	coding.setCode(nas.getStrnas_ceco());
			    	type.addCoding(coding);
			    	this.coverage.setType(type);
			    }

			    if ((nassIncorporat == false) && (!Utils.isEmpty(nas.getStrnas_nass()))) {
					this.coverage.setSubscriberId(nas.getStrnas_nass());
			    }
			}
			
			// These two fixed classes are added whenever citizen data is present, after any
			// affiliation class. The class order is therefore affiliation (if set), regime, then
			// guarantee group.
			Coverage.ClassComponent clasReg = new Coverage.ClassComponent();
			CodeableConcept typeReg = new CodeableConcept();
			coding = new Coding();
			coding.setSystem("http://catsalut.gencat.cat/fhir/StructureDefinition/regim-afiliacio-assegurat");
			coding.setCode("0001");
			typeReg.addCoding(coding);
			clasReg.setType(typeReg);
			clasReg.setValue("0001");
			this.coverage.addClass_(clasReg);
			
			Coverage.ClassComponent clasGrupGar = new Coverage.ClassComponent();
			CodeableConcept typeGrupGar = new CodeableConcept();
			coding = new Coding();
			coding.setSystem("http://catsalut.gencat.cat/fhir/StructureDefinition/grup-garanties");
			coding.setCode("0003");
			typeGrupGar.addCoding(coding);
			clasGrupGar.setType(typeGrupGar);
			clasGrupGar.setValue("0003");
			this.coverage.addClass_(clasGrupGar);
		
		}

		return this.coverage;
	}

}
