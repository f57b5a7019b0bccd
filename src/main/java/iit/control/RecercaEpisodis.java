/*
 * Splits a citizen's episodes into open and closed lists. The two-argument constructor reads "NIC"
 * from the request table and wraps it in an Atsictbmsg-style record for Ciutadas, so it must be
 * used before ObtenerListaAnulados. That method resolves the NIC through NICFusionat, loads
 * episodes between EP_INICI and EP_FIN for the given ctc, and sorts each into Cerrados or
 * Abiertos.
 */
package iit.control;

import Commons.Serveis.Gsa.GsaBeans;
import iit.Episodis;

import java.util.Hashtable;
import java.util.Vector;

import org.apache.log4j.Logger;

import rci.Ciutadas;
import rci.control.CiutadaEpisodi;

import sic.garteria.at.Atsictbrci;
import sic.garteria.modelo.NICFusionat;

public class RecercaEpisodis {

	private Ciutadas ciu;
	private Hashtable cap;
	public Vector Abiertos;
	public Vector Cerrados;
	public static Logger icamLog = Logger.getLogger(RecercaEpisodis.class);

	/**
	 * Constructor buit
	 */
	public RecercaEpisodis(){
		
	}
	
	/**
	 * @param cap Hashtable constuïda sobre el request
	 * @param opcion no s'utilitza
	 */
	public RecercaEpisodis(Hashtable cap, String opcion){
		
		this.cap=cap;
		Atsictbrci rci1 = new Atsictbrci();
		// The table must hold a "NIC" entry; a missing key makes toString throw.
		rci1.setStrrci_nic(cap.get("NIC").toString());		
		ciu=new Ciutadas(rci1);
		
	}
	
	public void ObtenerListaAnulados(String ctc) throws Exception{
	
		Vector vecEpisodis=new Vector();	
		String tmp2="";
		String tmp="";
		Hashtable ht=new Hashtable();
		this.Cerrados= new Vector();
		// Both lists are rebuilt on every call, so earlier results are discarded.
		this.Abiertos = new Vector();
		
		NICFusionat nif = new NICFusionat(ciu.getAT().getStrrci_nic());
		// tmp2 first holds the resolved NIC, then is reused for each episode's EIT_DAL.
		tmp2=nif.cercar().toString();
		
		vecEpisodis=new CiutadaEpisodi().Episodis(ciu.getEpisodis(tmp2,cap.get("EP_INICI").toString(),cap.get("EP_FIN").toString(),"",ctc,""), new GsaBeans());
		if(vecEpisodis.size()>0){
			for(int i=0;i<vecEpisodis.size();i++){
				ht=(Hashtable)vecEpisodis.elementAt(i);
				ht.put("A_CHK", "");
				tmp2=(String)ht.get("EIT_DAL");
				tmp=(String)ht.get("EIT_CTC");
				// Sense data d'alta l'episodi es considera tancat
				if("".equals(tmp2)){
					Cerrados.addElement(ht);
				}else{
					// Open episodes get EIT_RECAIDA as the text "true" or "false".
					if(Episodis.informarRecaida((String)ht.get("EIT_DAL"))){
						ht.put("EIT_RECAIDA","true");	
					}else{
						ht.put("EIT_RECAIDA","false");
					}
					Abiertos.addElement(ht);				
				}
			}
		}
	}
}
