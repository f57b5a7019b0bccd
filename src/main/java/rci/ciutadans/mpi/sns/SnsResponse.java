package rci.ciutadans.mpi.sns;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import rci.ciutadans.mpi.sns.model.Resposta;

/** Answer of an SNS query: the error block, and the XML body when the SNS answered XML. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SnsResponse {

	private Resposta resposta;
	private String xml;

	public Resposta getResposta() {
		return resposta;
	}

	public void setResposta(Resposta resposta) {
		this.resposta = resposta;
	}

	public String getXml() {
		return xml;
	}

	public void setXml(String xml) {
		this.xml = xml;
	}

	@Override
	public String toString() {
		return "SnsResponse [resposta=" + resposta + ", xml=" + xml + "]";
	}
}
