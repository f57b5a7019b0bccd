package Commons.mail;

import java.io.ByteArrayInputStream;

/**
 * A file to attach to a mail: its name (without extension), its type (the extension) and its
 * content. MailSender puts the attachments into an encrypted zip.
 */
public class Attachment {

	private String name;
	private String type;
	private byte[] contingut;

	public Attachment(String name, String type, byte[] contingut) {
		this.name = name;
		this.type = type;
		this.contingut = contingut;
	}

	public ByteArrayInputStream getAttachment() {
		return new ByteArrayInputStream(contingut);
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}
}
