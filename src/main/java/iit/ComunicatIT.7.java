package iit;

import Commons.DDBB.Tools.CridaSelect;
import Commons.DDBB.Tools.CridaServeis;
import Commons.DDBB.Tools.MetaTaulas;
import Commons.DDBB.Tools.Util;
import Commons.Serveis.Gsa.GsaBeans;
import Commons.Serveis.Gsa.RecuperarDadesUsuari;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import iit.str.Colegiat;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;
import rci.NotificacioAvis;
import rci.control.CiutadaEpisodi;
import sic.garteria.at.Atsictbcei;
import sic.garteria.at.Atsictbeit;
import sic.garteria.at.Atsictbnot;
import sic.garteria.at.Atsictbsac;
import sic.garteria.at.Atsictbsae;
import sic.garteria.at.Atsictbsic;
import sic.garteria.dao.Daosictbcei;
import sic.str.at.Atstrtbcol;

/**
 * Holds the current communication in cei, which every instance method reads. Set mode to "WS" to
 * skip the user permission checks in anularComunicat.
 */
public class ComunicatIT extends Daosictbcei {

		protected Atsictbcei cei;

		public static Logger icamLog = Logger.getLogger(ComunicatIT.class);

		public String mode = "";

		public String situacioAdministrativaActual() throws Exception {
		icamLog.debug("[ComunicatIT.SituacioAdministrativaActual] inici");
		Atsictbsac atSac = new Atsictbsac();
		atSac.setStreit_nsre (cei.getStreit_nsre());
		atSac.setStrcei_nsre (cei.getStrcei_nsre());
		SituacioAdmComunicat sac = new SituacioAdmComunicat(atSac);
		icamLog.debug("[ComunicatIT.SituacioAdministrativaActual] fi");
		return sac.SituacioActual().getStrsac_csad_c();
    }

    /**
     * Counts the same episode's non-annulled communications dated strictly after this one,
     * comparing by day. Same-day ones, including this one, are not counted. Needs
     * getStrcei_dcomu() to start with a 10-character DD/MM/YYYY date, or substring throws.
     */
    public boolean buscarPosteriores() throws  Exception{
  			icamLog.debug("[ComunicatIT.BuscarPosteriores] inici");
            boolean resultado=true;
            String strCuenta="";
            String strSQL="";

            strSQL = " select count('x') as cuenta " 
                      + " from  \tsictbcei c1 " 
                      + " where \tc1.EIT_NSRE = ?  "
                      + " and c1.CEI_DCOMU > to_date(?,'DD/MM/YYYY') " 
                      + " and c1.cei_csad <>'A'";


 							Hashtable paramEntrada=new Hashtable();

							paramEntrada.put ("1",cei.getStreit_nsre());
							paramEntrada.put ("2",cei.getStrcei_dcomu().substring (0,10));

							Connection conn = ConnectionDispenserThread.getConnection();
            
							List alist = CridaSelect.executar (conn, strSQL.toString (), paramEntrada);
								
							// A count query always returns exactly one row.
							Hashtable aefHash = (Hashtable)alist.get (0);
    						strCuenta=aefHash.get ("CUENTA").toString ();

            if ("0".equals(strCuenta) ){
            	resultado=false;
            }else{
            	resultado=true;
            }
			icamLog.debug("[ComunicatIT.BuscarPosteriores] fi");
            return resultado;
    }


		/**
		 * Anular el comunicat IT
		 * 
		 */

		 public String anularComunicat(GsaBeans gb,String codiAnulacio, String coeit, String toeit, String nomMetge, String cognomsMetge, String codiColegiatMetge) throws Exception {
		 icamLog.debug("[ComunicatIT.anularComunicat] inici");
         boolean episanul = false;
         String anularEpi="";
         Atsictbeit atEit;
         String maxjerar="";
         RecuperarDadesUsuari dadesUsuari = new RecuperarDadesUsuari();

			if (!"WS".equals(this.mode)) {
				// Rejected only when the scope check fails and the user is also not an ICAM or RPI
				// user.
				if (!potAnularComunicatIt(gb.getCodiAmbitGsa(), gb.getValorAmbitGsa(), cei.getStrcei_nsre(), cei.getStreit_nsre()) &&
					!dadesUsuari.usuariICAM_RPI(gb.getUsuari())) {
					//No puede anular el comunicado de la mutua sin ser inspector de ICAM ni funcionario de RPI
					return "comunicatMutua";
				}
				if (!potAnularComunicatItICAM(gb.getUsuari(), cei.getStrcei_nsre(), cei.getStreit_nsre())) {
					return "comunicatICAM";
				}
			}

		 // A situation code of "A" means the communication is already annulled.
		 if ("A".equals(this.situacioAdministrativaActual())){
		 //el comunicado se encuentra anulado
		 	return "comunicatAnul";
		 }


        if (this.buscarPosteriores()){
        icamLog.debug("[ComunicatIT.anularComunicat] Se encontraron comunicados con fechas posteriores");
        return "comunicatPost";
		}


        atEit = new Atsictbeit();
        atEit.setStreit_nsre(cei.getStreit_nsre());
        Episodis episodi  = new Episodis(atEit);
        //Aplicamos las validaciones
        episodi.validar();
        //cogemos el objeto actualizado por las validaciones
        atEit= episodi.getAt();
        episanul = episodi.validaNoEsbRec();
	if (episanul) {
		// Existen episodis relacionados posteriores con situacion diferente de anulado 
		icamLog.debug("[ComunicatIT.anularComunicat] Existen episodis relacionados posteriores con situacion diferente de anulado");
		return "episodirecvigent";
	}

	// hay posteriores?
	    	if (episodisPosteriorsOberts(atEit.getStrrci_nic(), atEit.getStreit_nsre(), atEit.getStreit_dba(), atEit.getStreit_ctc()) 
	    		&& "A".equals(cei.getStrcei_tcomu())) {
	    		//Existen episodis posteriors
	    		icamLog.debug("[ComunicatIT.anularComunicat] Existen episodis posteriors");
	    		return "episodisPosteriors";
	    	}

	
	    // Failures in these two records are logged at debug level and do not stop the annulment.
	    try{
			this.registrarRMI(gb.getGsa().toString(), cei, coeit, toeit);
		}catch (Exception ex){
			icamLog.debug("[ComunicatIT.registrarRMI] error al registrar en la SICTBRMI");
		}
		//apuntamos el metgeAp que ha anulado
		try{
			this.registrarMetgeAPAnulaWS(cei, nomMetge, cognomsMetge, codiColegiatMetge);
		}catch (Exception ex){
			icamLog.debug("[ComunicatIT.registrarMetgeAPAnulaWS] error al registrar el metge d'AP responsable de l'anul·lació");
		}
		//creo el nuevo sac con situación anulado al comunicado;
		anularSacCom(gb,codiAnulacio);

    	//Esborram el bloqueig
    	try {
    		if ("A".equals(cei.getStrcei_tcomu())) {
    	    	SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
    	    	// The renewal date must parse as dd/MM/yyyy. If it doesn't, the exception is only
    	    	// logged and the citizen's block is left in place.
    	    	this.anularBloqueig(cei.getStrrci_nic(), "B", "B", sdf.format(sdf.parse(cei.getStrcei_dren())), gb.getUsuari(), cei.getStreit_nsre(), cei.getStrcei_nsre());
    		}
    	} catch (Exception ex){
    		icamLog.debug("[ComunicatIT.anularBloqueig] error al esborrar el bloqueig del ciutada");
    	}

         // dar de baja el singular impreso
        Atsictbsic atSic = new Atsictbsic();
        atSic.setStreit_nsre(cei.getStreit_nsre());
        atSic.setStrcei_nsre(cei.getStrcei_nsre());
		atSic.setStrsic_dbl(Util.getDateStr());
        SingularitatImpres singImp = new SingularitatImpres(atSic);
        singImp.baixaSicComu();


        // dar de baja la notificacio
		Atsictbnot atNot = new Atsictbnot();
		atNot.setStreit_nsre(cei.getStreit_nsre());
		atNot.setStrcei_nsre(cei.getStrcei_nsre());
		atNot.setStrnot_dbl(Util.getDateStr());

		NotificacioAvis notAvis = new NotificacioAvis(atNot);
		notAvis.baixaNotComu();

        // For a 'B' communication the whole episode is annulled too. A non-empty result is
        // returned as is, but the communication's annulled situation and the withdrawals above
        // have already been written by then.
        if ("B".equals(cei.getStrcei_tcomu())){
          //**Anulamos episodio**
          anularEpi = episodi.AnularEpisodi(gb, codiAnulacio, coeit, toeit, nomMetge, cognomsMetge, codiColegiatMetge);
          	if (!"".equals(anularEpi)){
        	return anularEpi;
			}
        }
        if ("A".equals(cei.getStrcei_tcomu()) ){
              try{

      
          // Next situation sequence for the episode: no rows gives 1, and existing 1, 2 and 3 give
          // 4. The aggregate always returns one row, so maxjerar is only left "" if the query
          // returns nothing.
          String queryStr="SELECT DECODE(MAX(SAE_NSRE),NULL,1,MAX(SAE_NSRE)+1) SAE_NSRE"
                        + " FROM SICTBSAE"
                        +" WHERE EIT_NSRE =?";

					Hashtable paramEntrada=new Hashtable();
					paramEntrada.put ("1",atEit.getStreit_nsre());
					
					Connection conn = ConnectionDispenserThread.getConnection();
					
					List alist = CridaSelect.executar (conn, queryStr.toString (), paramEntrada);
					if (alist.size () !=0){
						Hashtable aefHash = (Hashtable)alist.get (0);
						maxjerar=aefHash.get ("SAE_NSRE").toString ();
					}


            // Annulling an 'A' communication empties these two episode fields and stores the
            // episode before the new situation row is inserted.
            atEit.setStreit_dal("");
            atEit.setStreit_malt("");
            episodi.actualitzar();


              Atsictbsae atSae;

              atSae = new Atsictbsae();
              atSae.setStreit_nsre(atEit.getStreit_nsre());
              // Reloads the episode's latest open situation and inserts a copy of it. The copy has
              // today's date, the new sequence, the annulment code and the user, and keeps its
              // other fields.
              SituacioAdmEpisodi admEpi = new SituacioAdmEpisodi(atSae);
              admEpi.DarrerObert();
              atSae= admEpi.getAt();
              atSae.setStrsae_dsad(Util.getDateStr());
              atSae.setStrsae_nsre(maxjerar);
              atSae.setStrsae_cmsa(codiAnulacio);
              atSae.setStrsae_cus_a(gb.getUsuari());
              admEpi.inserir();


          } catch(Exception e) {
            // Only a failure in this 'A' block gives "errorBD". Everything done earlier in the
            // method stays in place.
            icamLog.error("[ComunicatIT.anularComunicat] Error Exception "+e.getMessage(), e);
            return "errorBD";
          }
        }
			icamLog.debug("[ComunicatIT.anularComunicat] fi");
        return "";
     }


    /**
     * Returns "" for null so it can be concatenated into display text, and passes any other value
     * through unchanged.
     */
    protected String Nvl ( String value_ ){
        if (value_ == null)
                return "";
	return value_;
    }


  /**
   * Inserts a 'V' situation dated today under user "ComunicadoBaja". No sequence number is set
   * here.
   */
  public void nuevaSituacionAdmComunicado(String sqComunicado, String sqEpisodis) throws Exception {
 	icamLog.debug("[ComunicatIT.NuevaSituacionAdmComunicado] inici");
	Atsictbsac sac = new Atsictbsac();
	    sac.setStrcei_nsre(sqComunicado);
	    sac.setStreit_nsre(sqEpisodis);
	    sac.setStrsac_cmsa("");
	    sac.setStrsac_csad_c("V");
	    sac.setStrsac_cus_a("ComunicadoBaja");
	    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
	    String sysDate = sdf.format(new Date());
	    sac.setStrsac_dsad(sysDate);
	
	      SituacioAdmComunicat sa = new SituacioAdmComunicat(sac);
          sa.inserir();
					icamLog.debug("[ComunicatIT.NuevaSituacionAdmComunicado] fi");
  }

 
  public void nuevaNotificacion(Atsictbcei cei_) throws Exception {
  		icamLog.debug("[ComunicatIT.NuevaNotificacion] inici");  
      Atsictbnot not = new Atsictbnot();
      // The toString calls throw if any of these values is null.
      not.setStravc_nsre(cei_.getStravc_nsre().toString());
      not.setStrrci_nic(cei_.getStrrci_nic().toString());
      not.setStrtav_nsre(cei_.getStrtav_nsre().toString());
      not.setStrnot_dem(cei_.getStrnot_dem());
      // The notice date is set to the same value as the emission date.
      not.setStrnot_dno(cei_.getStrnot_dem());

      NotificacioAvis nta = new NotificacioAvis(not);
      nta.inserir();
		icamLog.debug("[ComunicatIT.NuevaNotificacion] fi");
  }

		/**
		 * Returns the procedure's output parameter 3 as an int. A null or non-numeric value throws
		 * NumberFormatException.
		 */
		public int verificarVigenciaDiagnostic(String codidiag, String data) throws Exception {
			icamLog.debug("[ComunicatIT.VerificarVigenciaDiagnostic] inici");
			Hashtable pe = new Hashtable();
		  	Hashtable pr = new Hashtable();
		  	Hashtable ps = new Hashtable();
		  	int vigent = 0;
		  	pe.put ("1", codidiag);
		  	pe.put ("2", data);
		  	ps.put ("3", "codret");
		  	String sql = "SICPK031_DECRET.EXISTEIX_DIAGNOSTIC(?,?,?)";

					CridaServeis Crida = new CridaServeis(sql, pe,ps ,"P");

					Connection conn = ConnectionDispenserThread.getConnection();
		  			pr = Crida.executaCrida(conn);
		  			vigent = Integer.parseInt ((String) pr.get ("3"));

			icamLog.debug("[ComunicatIT.VerificarVigenciaDiagnostic] fi");
            return vigent;
		}


	/**
	*
	* Anulamos los comunicados de un episodio
	*
	**/

	public void anularComEpi(String eitNsre_, GsaBeans gb, String codiAnulacio, String coeit, String toeit, String nomMmetge, String cognomsMetge, String codiColegiatMetge){
	icamLog.debug("[ComunicatIT.AnularComEpi] inici");
	Vector vecCom = new Vector();
	Atsictbsic atSic;
	Atsictbnot atNot;
		try {
			vecCom=obtenerAbiertos();
			if (vecCom.size()!=0){

				for (int i=0;i<vecCom.size();i++){

					// Replaces the field cei with each open communication in turn, because
					// registrarRMI, anularSacCom and the steps below all read it. After the loop,
					// cei refers to the last one processed.
					cei = ((ComunicatIT) vecCom.elementAt(i)).getAt();

					    try{
							this.registrarRMI(gb.getGsa().toString(), cei, coeit, toeit);
						}catch (Exception ex){
							icamLog.debug("[ComunicatIT.registrarRMI] error al registrar en la SICTBRMI");
						}
						//apuntamos el metgeAp que ha anulado
						try{
							this.registrarMetgeAPAnulaWS(cei, nomMmetge, cognomsMetge, codiColegiatMetge);
						}catch (Exception ex){
							icamLog.debug("[ComunicatIT.registrarMetgeAPAnulaWS] error al registrar el metge d'AP responsable de l'anul·lació");
						}
				
						anularSacCom(gb,codiAnulacio);

    		
    					//Esborram el bloqueig
    					try {
    						if ("A".equals(cei.getStrcei_tcomu())) {
    								SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    								SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");	
    								// Here the renewal date is parsed as yyyy-MM-dd and sent on as
    								// dd/MM/yyyy. A parse failure is only logged, and the block
    								// stays in place.
    								this.anularBloqueig(cei.getStrrci_nic(), "B", "B", sdf2.format(sdf.parse(cei.getStrcei_dren())), gb.getUsuari(), cei.getStreit_nsre(), cei.getStrcei_nsre());
						}
    					} catch (Exception ex){
    						icamLog.debug("[ComunicatIT.anularBloqueig] error al esborrar el bloqueig del ciutada");
    					}
        				// dar de baja el singular impreso
						atSic = new Atsictbsic();
				        atSic.setStreit_nsre(cei.getStreit_nsre());
				        atSic.setStrcei_nsre(cei.getStrcei_nsre());
						atSic.setStrsic_dbl(Util.getDateStr());
				        SingularitatImpres singImp = new SingularitatImpres(atSic);
				        singImp.baixaSicComu();


        				// dar de baja la notificacio
						atNot = new Atsictbnot();
				        atNot.setStreit_nsre(cei.getStreit_nsre());
				        atNot.setStrcei_nsre(cei.getStrcei_nsre());
						atNot.setStrnot_dbl(Util.getDateStr());
		
				        NotificacioAvis notAvis = new NotificacioAvis(atNot);
				        notAvis.baixaNotComu();
				}

			}
			icamLog.debug("[ComunicatIT.AnularComEpi] fi");

		} catch (Exception e){

			icamLog.error("[ComunicatIT.AnularComEpi] error "+"Exception en anularcomepi: " +e.getMessage(), e);

		}
	
	}

	/**
	*
	* funcion que se encarga de anular comunicados insertando en la situacion administrativa
	* un registro eqivalente a su anulacion
	**/

	public void anularSacCom(GsaBeans gb,String codiAnulacio) throws Exception{
		icamLog.debug("[ComunicatIT.anularSacCom] inici");
        
	String maxJerar="";
		try{
			String queryStr=" SELECT DECODE(MAX(SAC_NSRE),NULL,1,MAX(SAC_NSRE)+1) SAC_NSRE "
                        + " FROM SICTBSAC"
                        +" WHERE EIT_NSRE =? "
                        +"AND CEI_NSRE =? ";

					Hashtable paramEntrada=new Hashtable();
					
					paramEntrada.put ("1",cei.getStreit_nsre());
					paramEntrada.put ("2",cei.getStrcei_nsre());

					
					Connection conn = ConnectionDispenserThread.getConnection();
				
					List alist = CridaSelect.executar (conn, queryStr.toString (), paramEntrada);
					if (alist.size () !=0){
						Hashtable aefHash = (Hashtable)alist.get (0);
						maxJerar=aefHash.get ("SAC_NSRE").toString ();
					}
		

	
		Atsictbsac _sac = new Atsictbsac();
			_sac.setStrcei_nsre(cei.getStrcei_nsre());
			_sac.setStreit_nsre(cei.getStreit_nsre());
			_sac.setStrsac_cmsa(codiAnulacio);
			_sac.setStrsac_csad_c("A");
			_sac.setStrsac_cus_a(gb.getUsuari());
		    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		    _sac.setStrsac_dsad(sdf.format(new Date()));
			_sac.setStrsac_nsre(maxJerar);
				
		SituacioAdmComunicat sitAdm= new SituacioAdmComunicat(_sac);
		sitAdm.inserir();

		// Statistics rows are written for every type except 'C'.
		if (!"C".equals(cei.getStrcei_tcomu())){
			inserirDcomuItEstadistiques();
			inserirBeitoItEstadistiques();
		}
			icamLog.debug("[ComunicatIT.anularSacCom] fi");
		}catch(Exception e){
			icamLog.error("[ComunicatIT.anularSacCom] Error Exception "+e.getMessage(), e);
		}
	}

  /**
  * funcion que se encarga de meter en un vector todos los datos de un comunicado
  * para luego mostrarlo por la web
  *
  **/

  public Vector armarLista(Vector vecComunicat, String vds) throws Exception{
  	icamLog.debug("[ComunicatIT.armarLista] inici");
    Hashtable llista = new Hashtable();
    Atsictbcei cei = new Atsictbcei();
  	String situacion = "";
    String durada="";
    String comunicado="";
    Vector vecComu = new Vector();
    Hashtable comBaja=null;
    Hashtable comAlta=null;

    cei= new Atsictbcei();
      for (int i=0;i<vecComunicat.size();i++){
          situacion=((ComunicatIT) vecComunicat.elementAt(i)).situacioAdministrativaActual();
          // Only communications whose current situation is 'V' reach the list. Annulled ones are
          // left out.
          if ("V".equals(situacion)){
              cei = ((ComunicatIT) vecComunicat.elementAt(i)).getAt();

						String tipusRealitzacio = Util.Nvl (cei.getStrcei_trea());
						String descTipusRealitzacio = "";
						Connection conn = ConnectionDispenserThread.getConnection();
						if (!"".equals (tipusRealitzacio)){
							try{
								descTipusRealitzacio = Util.Nvl (MetaTaulas.getDescTipusRealitzacio (conn,tipusRealitzacio));
							}catch (Exception e){
								icamLog.debug("[ComunicatIT.armarLista] Error Exception "+e.getMessage(), e);
								e.printStackTrace ();
							}
						}
						
						
						llista.put ("descTipusRealitzacio", descTipusRealitzacio);
							
              llista.put("CEI_NSRE",cei.getStrcei_nsre().toString());
              llista.put("data",Util.parsearFecha(cei.getStrcei_dcomu().toString()));
              // Diagnoses are shown only when vds is "SI", in any case. Otherwise they are masked.
              if (vds.equalsIgnoreCase("SI")) {
				llista.put("Diagnostico1",cei.getStrdgn_cdi());
				llista.put("Diagnostico2",cei.getStrcei_dad());
              }else {
				llista.put("Diagnostico1","**");
				llista.put("Diagnostico2","***");
              }            
              llista.put("Estado",cei.getStrcei_tcomu());
              //recuperam la descripcio del comunicat
              comunicado= MetaTaulas.getTipusComunicat (conn,cei.getStrcei_tcomu());
              // An empty type description becomes a single space.
              if ("".equals (comunicado)){
                  comunicado=" ";
              }

              llista.put("T_COMU",comunicado);


				Atstrtbcol atCol = new Atstrtbcol();
				atCol.setStrcol_ccgi (cei.getStrcol_ccgi());
				atCol.setStrcol_cpr (cei.getStrcol_cpr());
				atCol.setStrcol_ncm (cei.getStrcol_ncm());

				atCol.setStrcol_dcco (cei.getStrcol_dcco());
				Colegiat col= new Colegiat(atCol);
				// Example: number 1234 with a null npco gives "1234.".
				llista.put("tipo",col.getNroColegiado()+"."+this.Nvl (cei.getStrcei_npco_col()));


                    if (situacion == null) {
                      	situacion = "";
                    } else {
                    	if (situacion.equals("V")) {
                        	situacion = "Vigent";
						}else {
							situacion="Anul·lat";
						}
                    }
                    llista.put("Situacio",situacion);
                      if ("".equals(cei.getStrcei_nddp())){
                      durada=durada+"";
                      }else if ("1".equals(cei.getStrcei_nddp())){
                          durada = cei.getStrcei_nddp()+" Dia ";
                      }else{
                          durada = cei.getStrcei_nddp()+" Dies ";
                      }
                      if ("".equals(cei.getStrcei_nmdp()))
                      {
                      durada=durada+"";
                      }
                      llista.put("Durada",durada);
                      durada="";
                      CiutadaEpisodi ciutEpi = new CiutadaEpisodi();

                      ComunicatIT currentComIT = (ComunicatIT)vecComunicat.elementAt(i);
                      llista.put("Regim", ciutEpi.ObtenerRegim(currentComIT));

                      llista.put("A_CHK","");

				// This reads the field this.cei, not the local cei of the row being built.
				if ("A".equalsIgnoreCase(this.cei.getStrcei_tcomu()) || "B".equalsIgnoreCase(this.cei.getStrcei_tcomu())) {
					llista.put("estilLinia", "ITInactiu");
				} else {
					if ((this.cei.getStrcei_tmp() != null && !"".equals(this.cei.getStrcei_tmp().trim())) ||
						(this.cei.getStrcei_mpat() != null && !"".equals(this.cei.getStrcei_mpat().trim())) ||
						(this.cei.getStrcei_pdi() != null && !"".equals(this.cei.getStrcei_pdi().trim())) ||
						(this.cei.getStrcei_lcfu() != null && !"".equals(this.cei.getStrcei_lcfu().trim()))) 
						llista.put("estilLinia", "ITInactiuBorder");
					else
						llista.put("estilLinia", "ITInactiu");
				}
               //situo el comunicat d'alta al principi i el de baixa al final, amb els intermedis entremig
              if ("A".equalsIgnoreCase(cei.getStrcei_tcomu())){
					comAlta= new Hashtable(llista);
			  }else if ("B".equalsIgnoreCase(cei.getStrcei_tcomu())){
					comBaja= new Hashtable(llista);    
			  }else{
              	vecComu.addElement(llista);              	
              }
              llista= new Hashtable();

          }
      }
      Vector vecComunicados = new Vector();       
      
      if (comAlta!=null) vecComunicados.addElement(comAlta);
      
      if (vecComu.size()>0) vecComunicados.addAll(vecComu);
      
      if (comBaja!=null) vecComunicados.addElement(comBaja);

	  icamLog.debug("[ComunicatIT.armarLista] fi");
      return vecComunicados;

    }
  

	}
