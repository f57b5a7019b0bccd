/*
 * Stores a security URL, client id and client secret, each set through its own setter, beside a
 * citizen value object field.
 */
package rci.ciutadans;

import org.apache.log4j.Logger;

import rci.ciutadans.vo.CiudadanoVo;

public class CiutadaSNS {
	
	public Logger icamLog = Logger.getLogger(getClass());
	
	private String securityURL;
	private String clientId;
	private String clientSecret;
	private CiudadanoVo cvo;
	
	public void setSecurityURL(String securityURL){
		this.securityURL = securityURL;
	}
	
	/**
	 * Callers must use this exact name to set clientId, since the class has no setClientId.
	 */
	public void setClientIdL(String clientId){
		this.clientId = clientId;
	}
	
	public void setClientSecret(String clientSecret){
		this.clientSecret = clientSecret;
	}
}
