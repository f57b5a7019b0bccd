/*
 * Queries the SNS REST service with a GET request carrying Basic authentication and turns the
 * reply into an SnsResponse. Settings come from the loaded properties. The constructor builds one
 * OkHttpClient, through an HTTP proxy when sns.proxy is set, and every call reuses it. A reply
 * starting with "{" is mapped by Jackson. Otherwise the XML from its declaration through the
 * closing mensaje tag is cut out and returned with error code "0". A reply that cannot be cut, or
 * a null response, gets error E0001.
 */
package rci.ciutadans.mpi.sns;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.Properties;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.log4j.Logger;

import rci.ciutadans.mpi.Utils.PropietatsUtils;
import rci.ciutadans.mpi.sns.model.Error;
import rci.ciutadans.mpi.sns.model.Resposta;

public class SnsRestClient {
	
	private static final Logger icamLog = Logger.getLogger(SnsRestClient.class);

	private OkHttpClient client = null;

	/**
	 * Loaded once per instance and read both by the constructor and by every getCiutada call.
	 */
	final Properties props = PropietatsUtils.obtenirPropietatsCarregades();
	
	public SnsRestClient() {
		String proxy = props.getProperty("sns.proxy");
		// Any sns.proxy value of two or more characters ("host:port") turns on the HTTP proxy built here.
		if (proxy != null && proxy.length() >= 2) {
			// The value must be "host:port". The part after the colon is parsed as an int port.
			String[] hostPort = proxy.split(":");
			Proxy proxyTest = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(hostPort[0], Integer.parseInt(hostPort[1])));
			client = new OkHttpClient().newBuilder().proxy(proxyTest).build();
		}
		else {
			client = new OkHttpClient().newBuilder().build();
		}	
	}
	
	public SnsResponse getCiutada(String params) throws Exception {
		
		
		// params is appended to url.sns as is, so it has to carry its own path or query
		// separators. The Authorization value is rebuilt on every call from sns.user and sns.psw.
		Request request = new Request.Builder()
		  .url(props.getProperty("url.sns")+params)
		  .method("GET", null)
		  .addHeader("Authorization", new SnsRestClientRequestFilter(props.getProperty("sns.user"), props.getProperty("sns.psw"))
				  .getBasicAuthentication())
		  .build();
		
		// execute runs synchronously, and a network failure is thrown out of this method.
		Response response = client.newCall(request).execute();
		if (response != null) {
			String respostaXml = response.body().string();
			icamLog.debug("Respuesta SNS: "+respostaXml);
			if (respostaXml.startsWith("{")) { //JSON
				ObjectMapper objectMapper = new ObjectMapper();
				return objectMapper.readValue(respostaXml, SnsResponse.class);
			}
			else { //XML
				//<?xml version="1.0" encoding="utf-8"?>
				//XML [...] <mensaje></mensaje>
				int inici = respostaXml.indexOf("<?xml version=\"1.0\"");
				// A reply with no declaration, or with "</mensaje>" before it, is rejected just
				// below with E0001.
				int fi = respostaXml.indexOf("</mensaje>");
				if (inici < 0 || fi < inici) {
					return respostaError("resposta no valida");
				}
				// Adding 10, the length of "</mensaje>", keeps the closing tag. For example, a
				// declaration at 5 and the tag at 120 give substring(5, 130).
				respostaXml = respostaXml.substring(inici, fi+10);
				icamLog.debug("Respuesta cortada SNS: "+respostaXml);
				SnsResponse snsResposta = new SnsResponse();
				Resposta resposta = new Resposta();
				Error error = new Error();
				// Code "0" marks a usable XML answer. The description stays unset, and the raw XML
				// travels in the xml field.
				error.setCodi("0");
				resposta.setError(error);
				snsResposta.setResposta(resposta);
				snsResposta.setXml(respostaXml);
				return snsResposta;
			}
		}
		else {
			// A null response is reported as E0001 "resposta buida" rather than thrown.
			return respostaError("resposta buida");
		}
	}

	/** An answer with error E0001 and the given description. */
	private static SnsResponse respostaError(String descripcio) {
		SnsResponse snsResposta = new SnsResponse();
		Resposta resposta = new Resposta();
		Error error = new Error();
		error.setCodi("E0001");
		error.setDescripcio(descripcio);
		resposta.setError(error);
		snsResposta.setResposta(resposta);
		return snsResposta;
	}
}
