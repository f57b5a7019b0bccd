/*
 * Sends an email either directly over SMTP with JavaMail or, in sendMailGSA, through one of two
 * database stored procedures chosen by configuration. Each public entry point takes a connection
 * from ConnectionDispenserThread, reads mail settings through MetaTaulas, and stores them with the
 * message data in instance fields. send() then builds a multipart message from those fields. When
 * an attachment list is set, createZipStream writes each Attachment to a temporary file through
 * createTmpFile and writeFileStream and packs them all into one AES-encrypted zip, which send()
 * attaches. Because the fields carry each call's values into send(), concurrent calls on one
 * instance would overwrite each other's settings.
 */
package Commons.mail;

import Commons.DDBB.Tools.CridaSelect;
import Commons.DDBB.Tools.MetaTaulas;
import Commons.DDBB.Tools.Util;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.modelo.CridaServeis;
import es.caltelix.icam.framework.negocios.ConnectionDispenserThread;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.mail.Address;
import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

import net.lingala.zip4j.io.ZipOutputStream;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import sic.Utils;

public class MailSender {
	
	public static IcamLogger icamLog = IcamLogger.getInstance(MailSender.class);
	
	/**
	 * Connection settings and message parts, filled in by the sending methods before send() reads
	 * them; USER and PASSWORD also feed the Authenticator and the explicit connect.
	 */
	private String USER; 
    private String PASSWORD;
    private String SERVIDOR;
    /**
     * PORT is the only setting not loaded from configuration; send() passes it as mail.smtp.port.
     */
    private String PORT = "25"; // no utilitzar el port 587
    private String ASSUMPTE; 
    private String FROM;
    private String TO;
    private String REPLYTO;
    private String MISSATGE;
	/**
	 * Raw list whose elements createZipStream casts to Attachment; null means the message gets no
	 * zip part.
	 */
	private List ATTACHS;
	/**
	 * NOM_ZIP is the start of the attachment name, so "informe" becomes "informe_" followed by the
	 * eight-digit day and ".zip".
	 */
	private String NOM_ZIP;
	private String PWD_ZIP;
	/**
	 * TEMP_FOLDER is joined to the file name with no separator added, so it must end with one for
	 * the files to land inside the folder.
	 */
	private String TEMP_FOLDER;
	
	/**
	 * Delivery modes returned by getCorreuGSA that make sendMailGSA call a stored procedure; any
	 * other value, including an empty one, falls back to send().
	 */
	private static final String GSA = "GSA";
	private static final String PROCEDURE_SMTP = "PROCEDURE_SMTP";
	
    /**
     * Recipient comes from configuration; replyTo is only logged and must not be null. Returns
     * what send() gives.
     */
    public String sendMail(String replyTo, String assumpte, String missatge){
    	icamLog.debug("[MailSender.sendMail] inici");
    	Connection conn = ConnectionDispenserThread.getConnection();
    	this.USER = Util.Nvl(MetaTaulas.getCorreu(conn, "USUARI"));
		this.PASSWORD = Util.Nvl(MetaTaulas.getCorreu(conn, "PASSWORD"));
		this.SERVIDOR = Util.Nvl(MetaTaulas.getCorreu(conn, "SERVIDOR"));
		this.FROM = Util.Nvl(MetaTaulas.getCorreu(conn, "FROM"));
		this.TO = Util.Nvl(MetaTaulas.getCorreu(conn, "TO"));
		// Clearing ATTACHS stops send() from zipping attachments left over from an earlier call on
		// the same instance, which matters because TEMP_FOLDER is not loaded here.
		this.ATTACHS = null;
		icamLog.debug("[MailSender.sendMail] el correu de l'usuari es: "+ replyTo.toUpperCase());
    	this.MISSATGE = missatge;
    	this.ASSUMPTE = assumpte;
    	String resultat = send();
        icamLog.debug("[MailSender.sendMail] fi");
        return resultat;
    }
    
    /**
     * Sends to the given address with the attachments zipped under nomZip and encrypted with
     * pwdZip; replyTo is not used. TEMP_FOLDER is loaded because createTmpFile writes there, and a
     * null attachment list sends only the body.
     */
    public String sendMail(String to, String replyTo, String assumpte, String missatge, List attachments, String nomZip, String pwdZip){
    	Connection conn = ConnectionDispenserThread.getConnection();
    	this.USER = Util.Nvl(MetaTaulas.getCorreu(conn, "USUARI"));
		this.PASSWORD = Util.Nvl(MetaTaulas.getCorreu(conn, "PASSWORD"));
		this.SERVIDOR = Util.Nvl(MetaTaulas.getCorreu(conn, "SERVIDOR"));
		this.FROM = Util.Nvl(MetaTaulas.getCorreu(conn, "FROM"));
		this.TEMP_FOLDER = Util.Nvl(MetaTaulas.getCorreu(conn, "TMP_FOLDER"));
    	this.TO = to;
    	this.MISSATGE = missatge;
    	this.ASSUMPTE = assumpte;
    	this.ATTACHS = attachments;
    	this.NOM_ZIP = nomZip;
    	this.PWD_ZIP = pwdZip;
    	return send();
    }
    
    /**
     * Loads the same fields as the attachment variant, then looks up the delivery mode for
     * funcionalitat. The two procedure modes return output parameter 6 and ignore attachments,
     * NOM_ZIP and PWD_ZIP; every other mode returns send()'s result.
     */
    public String sendMailGSA(String to, String replyTo, String assumpte, String missatge, List attachments, String nomZip, String pwdZip, String funcionalitat){
    	Connection conn = ConnectionDispenserThread.getConnection();
    	this.USER = Util.Nvl(MetaTaulas.getCorreu(conn, "USUARI"));
		this.PASSWORD = Util.Nvl(MetaTaulas.getCorreu(conn, "PASSWORD"));
		this.SERVIDOR = Util.Nvl(MetaTaulas.getCorreu(conn, "SERVIDOR"));
		this.FROM = Util.Nvl(MetaTaulas.getCorreu(conn, "FROM"));
		this.TEMP_FOLDER = Util.Nvl(MetaTaulas.getCorreu(conn, "TMP_FOLDER"));
    	this.TO = to;
    	this.MISSATGE = missatge;
    	this.ASSUMPTE = assumpte;
    	this.ATTACHS = attachments;
    	this.NOM_ZIP = nomZip;
    	this.PWD_ZIP = pwdZip;
    	String resultat ="";
    	String enviament = "";
    	enviament = Util.Nvl(MetaTaulas.getCorreuGSA(conn, funcionalitat));
		
		String enviaMail = "";
		//GSA
		String capsalera ="";
		// ENTORN is passed to the procedure as parameter 5 in both procedure paths.
		String entorn = Util.Nvl(MetaTaulas.getCorreu(conn, "ENTORN"));
		if(enviament.equals(GSA)){
			icamLog.debug("[MailSender.sendMail] GSA");
			try{				
				StringBuffer strQuery = new StringBuffer();
				// Builds the MIME header lines in the database, using CHR(13)||CHR(10) as line
				// breaks; capsalera stays empty when the query returns no row.
				strQuery.append("SELECT 'MIME-Version: 1.0' ||CHR(13)|| CHR(10)||'Content-type: text/html' || CHR(13)||CHR(10)|| 'charset=iso-8859-1' TEMP FROM DUAL");
				List alist = CridaSelect.executar(conn, strQuery.toString());
				if (alist.size()> 0){
					Hashtable result = (Hashtable) alist.get(0);
					capsalera = result.get("TEMP").toString();
				}
				
				CridaServeis crida = null;
				HashMap<String, String> parametresEntrada = new HashMap<String, String>();
				// The keys are the positional placeholders of the procedure call: 1 to 5 are
				// inputs, and 6 is the output read back after executaCrida.
				parametresEntrada.put("1", FROM);
				parametresEntrada.put("2", TO);
				parametresEntrada.put("3", ASSUMPTE);
				// The GSA procedure gets the header text prepended to the body so the HTML type
				// travels inside the message text; the PROCEDURE_SMTP path sends the body alone.
				parametresEntrada.put("4", capsalera+ MISSATGE);
				parametresEntrada.put("5", entorn);
	
				HashMap<String, String> parametresSortida = new HashMap<String, String>();
				parametresSortida.put("6", new String());
				crida = new CridaServeis("GSAPK001.enviar_missatge_v01_0(?,?,?,?,?,?)", parametresEntrada, parametresSortida, "P");
				HashMap resultat2 = crida.executaCrida(conn);
		
				enviaMail = (String)resultat2.get("6");	
			}		
			catch(Exception e){	
				icamLog.error("[MailSender.sendMailGSA] Error a l'enviar el mail"+  e.getMessage(),e);
			}
			icamLog.error("[MailSender.sendMailGSA] Resultat "+ enviaMail);
			// When the call throws, the catch only logs, so enviaMail is still empty and the
			// caller receives "" instead of an error text.
			return enviaMail;
	
		}else if(enviament.equals(PROCEDURE_SMTP)){
			icamLog.debug("[MailSender.sendMail] PROCEDURE_SMTP");
			try{				
				CridaServeis crida = null;
				HashMap<String, String> parametresEntrada = new HashMap<String, String>();
				parametresEntrada.put("1", FROM);
				parametresEntrada.put("2", TO);
				parametresEntrada.put("3", ASSUMPTE);
				parametresEntrada.put("4", MISSATGE);
				parametresEntrada.put("5", entorn);
	
				HashMap<String, String> parametresSortida = new HashMap<String, String>();
				parametresSortida.put("6", new String());
				icamLog.error("[MailSender.sendMailGSA] MISSATGE" + MISSATGE);
				crida = new CridaServeis("enviar_missatge_ICAMS(?,?,?,?,?,?)", parametresEntrada, parametresSortida, "P");
				HashMap resultat2 = crida.executaCrida(conn);
		
				enviaMail = (String)resultat2.get("6");	
			}		
			catch(Exception e){	
				icamLog.error("[MailSender.sendMailGSA] Error a l'enviar el mail"+  e.getMessage(),e);
			}
			icamLog.debug("[MailSender.sendMailGSA] Resultat "+ enviaMail);
			// As in the GSA branch, an exception leaves the returned value empty.
			return enviaMail;				
		}else{
			icamLog.debug("[MailSender.sendMail] SMTP JAVA");
			//SMTP
	    	resultat = send();
			return resultat;
		}
    	
    }
	
    public String  send() { 
    	icamLog.debug("[MailSender.send] iniciValores USER: " + this.USER + " SERVIDOR " + this.SERVIDOR);
        // Starts as "0" for success and is replaced by the exception message on any failure.
        String resultat ="0";
        

    	// System.getProperties() is the JVM-wide property set, so these SMTP settings are written
    	// into properties shared by the whole process.
    	Properties props = System.getProperties();  
        props.put("mail.smtp.host", SERVIDOR);
        
        // Authentication is turned on only when a password is configured; an empty password sends
        // without logging in.
        if (!"".equals(this.PASSWORD)) {
            props.put("mail.smtp.auth", "true");  
        } else {
            props.put("mail.smtp.auth", "false"); // en local no cal fer autenticació
        }
        
        props.put("mail.smtp.port", this.PORT);  
        // establim temps d'espera per connexió 15''
  	  props.put("mail.smtp.connectiontimeout", "15000");
  	  props.put("mail.smtp.timeout", "15000");
        props.put("mail.debug","false");
        
        // A new session is created on each call, and the Authenticator reads USER and PASSWORD
        // only when JavaMail asks for credentials.
        Session session = Session.getInstance(props,  
                new javax.mail.Authenticator() {  
                    public PasswordAuthentication getPasswordAuthentication() {  
                        return new PasswordAuthentication(USER, PASSWORD);  
                }  
            }); 

        try {  
            Message mensaje = new MimeMessage(session);  
            //Multiparte
            MimeMultipart mimeMultipart = new MimeMultipart ();
            mensaje.setSubject(this.ASSUMPTE);
            mensaje.setFrom(new InternetAddress(this.FROM));  
            mensaje.addRecipient(Message.RecipientType.TO,new InternetAddress(this.TO));//Se podrían añadir varios de la misma manera  
            mensaje.setHeader("content-type", "text/plain");

            //Mail text
            MimeBodyPart mbp = new MimeBodyPart();
            // The body part is declared as HTML, so MISSATGE may hold markup.
            mbp.setContent(MISSATGE, "text/html");
            mimeMultipart.addBodyPart(mbp);

            

            //Zip file
            if(this.ATTACHS != null){
	           	// Exceptions from zipping propagate to the catch blocks below, so a failed
	           	// attachment returns an error text and no mail is sent.
	           	ByteArrayOutputStream baos = createZipStream();
	            if(baos != null)
	            {
	            	byte[] document = baos.toByteArray();
	            	ByteArrayDataSource ds = new ByteArrayDataSource(document, "application/zip");
	            	MimeBodyPart attachment = new MimeBodyPart();
	            	attachment.setDataHandler(new DataHandler(ds));
	            	attachment.setDisposition("attachment");
	            	SimpleDateFormat objFecha=new SimpleDateFormat ("yyyyMMdd");           	
	            	// The day is added in yyyyMMdd form, giving NOM_ZIP, an underscore, eight
	            	// digits and ".zip".
	            	attachment.setFileName(this.NOM_ZIP +"_" + objFecha.format(new Date())+ ".zip");
	            	attachment.setHeader("Content-Type", "application/zip");           	
	            	mimeMultipart.addBodyPart(attachment);
	            }
            }

            //Generic
            mensaje.setContent(mimeMultipart);
            
            //Reply To
            if (REPLYTO != null){
	            Address[] correuReplyTo = {new InternetAddress (REPLYTO)};
		   		mensaje.setReplyTo(correuReplyTo);
		   		icamLog.debug("[MailSender.send] REPLY: "+ correuReplyTo);
            }

            Transport t;
            t = session.getTransport("smtp");
            icamLog.debug("[MailSender.send] ini connect enviar correu");
            // Connects with the configured server and credentials explicitly; the port comes from
            // the mail.smtp.port session property.
            t.connect(SERVIDOR,USER,PASSWORD);
            try{
	            icamLog.debug("[MailSender.send] ini send enviar correu");
	            t.sendMessage(mensaje,mensaje.getAllRecipients());  
            }finally{
	            // Closing in finally releases the transport even when sendMessage throws; that
	            // exception still reaches the catch blocks below.
	            t.close();
            }

    		icamLog.debug("[MailSender.send] fi correo enviado");
            resultat = "0";
            return resultat;
            
        } catch (javax.mail.MessagingException e) {  
        	icamLog.error("[MailSender.send] MessagingException " + Utils.getStackTrace(e));
        	// Callers receive the exception message instead of "0"; getMessage() may return null.
        	resultat = e.getMessage();
        	return resultat;
        } catch (IOException e) {  
        	icamLog.error("[MailSender.send] IOException " + Utils.getStackTrace(e));
        	resultat = e.getMessage();
        	return resultat;
        }catch (Exception e) {  
        	icamLog.error("[MailSender.send] IOException " + Utils.getStackTrace(e));
        	resultat = e.getMessage();
        	return resultat;
        }
        finally{
    		// Logs the final result whichever branch returned.
    		icamLog.debug("[MailSender.send] Resultat " + resultat);
        }
    } 
    
    
    /**
     * Writes every attachment to a temporary file, adds it to an in-memory zip encrypted with
     * PWD_ZIP, then deletes the file. Errors are printed and rethrown to the caller.
     */
    public ByteArrayOutputStream createZipStream() throws Exception{
    	// The whole zip is built in memory, so its size is bounded by available heap.
    	ByteArrayOutputStream out = new ByteArrayOutputStream();
    	ZipOutputStream outputStream = null;
    	InputStream inputStream = null;
    	
    	try{
    		outputStream = new ZipOutputStream(out);
    		ZipParameters parameters = new ZipParameters();
    		// deflate, nivell 3, xifrat AES de 256 bits
    		parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
    		parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_FAST); 
    		parameters.setEncryptFiles(true);
    		parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_AES);
    		parameters.setAesKeyStrength(Zip4jConstants.AES_STRENGTH_256);
    		parameters.setPassword(this.PWD_ZIP);	 
    		// ATTACHS must be non-null here; send() calls this method only after checking that.
    		Iterator iter = this.ATTACHS.iterator();
    		while(iter.hasNext()){
    			Attachment attach = (Attachment)iter.next();
    			File file = createTmpFile(attach);
    			try{
    				outputStream.putNextEntry(file, parameters);
    				inputStream = new FileInputStream(file);	
    				writeFileStream(inputStream, outputStream);
    				outputStream.closeEntry();
    			}finally{
    				// The temporary file is removed whether or not the entry was fully written.
    				if(inputStream != null){
    					inputStream.close();
    				}
    				if(file != null){
    					file.delete();
    				}
    			}
    		}

    		// finish() writes the zip's central directory; without it the archive could not be
    		// opened.
    		outputStream.finish();

    	}catch (Exception e) {
    		e.printStackTrace();
    		// Rethrowing lets send() turn the failure into its returned error text.
    		throw e;
    	}finally{
    		if(outputStream != null){
    			try{
    				outputStream.close();
    			}catch(IOException e){
            		icamLog.error("[MailSender.createZipStream] IOException " + Utils.getStackTrace(e));
    			}
    		}
    		if(inputStream != null){
    			try{
    				inputStream.close();
    			}catch(IOException e){
            		icamLog.error("[MailSender.createZipStream] IOException " + Utils.getStackTrace(e));
    			}
    		}
    	}
    	// The buffer is returned only after the zip stream is closed, so its bytes form a complete
    	// archive.
    	return out;
    }
    
    /**
     * Writes the attachment bytes to TEMP_FOLDER + name + "_" + day + "." + type and returns that
     * file, or null after logging if any step throws. For example, TEMP_FOLDER "/tmp/", name
     * "dades" and type "pdf" give "/tmp/dades_" followed by the day digits and ".pdf". Two
     * attachments with the same name and type share one path, which works because each file is
     * zipped and deleted before the next is created.
     */
    private File createTmpFile(Attachment attach){
		File file;
		ByteArrayInputStream bais;
		String nomFitxer;
		try{
			bais = attach.getAttachment();
			nomFitxer = attach.getName();
			String format = attach.getType();
			Date date = new Date();
		    SimpleDateFormat sdf = new SimpleDateFormat("yyyMMdd");
		    file = new File(TEMP_FOLDER + nomFitxer +"_" + sdf.format(date) +"." +format);
		    FileOutputStream fos = new FileOutputStream(file);
		    writeFileStream(bais, fos);
		    bais.close();
		    fos.close();
			return file;
		}catch(Exception ex){
			icamLog.error("[MailSender.createTmpFile] Exception " + Utils.getStackTrace(ex));
		}
	return null;
    }
    
    /**
     * Copies in 4096-byte chunks until end of stream. Read or write errors are logged and
     * rethrown as unchecked exceptions, and neither stream is closed here.
     */
    private void writeFileStream(InputStream is, OutputStream os){
		byte[] readBuff = new byte[4096];
		int readLen = -1;
		try{
			// read() returns -1 only at end of stream; each chunk writes just the readLen bytes
			// actually read.
			while((readLen = is.read(readBuff)) != -1){
				os.write(readBuff, 0, readLen);
			}
		}catch(Exception ex){
			icamLog.error("[MailSender.createTmpFile] Exception " + Utils.getStackTrace(ex));
			throw new RuntimeException(ex);
		}
   }
    
    /**
     * Sends through send() with replyTo as the sender and email as the recipient; to and tipus are
     * not used. Returns send()'s result, or "1" if getting the connection or reading settings
     * throws, and closes the connection in every case.
     */
    public String sendEmailRegistre(String email, String to, String replyTo, String assumpte, String missatge, String tipus){
    	icamLog.debug("[MailSender.sendMailRegistre] inici");
    	
    	String resultat = "0";
    	Connection conn = null;
    	try{
	    	conn = ConnectionDispenserThread.getConnection();  
	    	this.USER = Util.Nvl(MetaTaulas.getCorreu(conn, "USUARI"));
			this.PASSWORD = Util.Nvl(MetaTaulas.getCorreu(conn, "PASSWORD"));
			this.SERVIDOR = Util.Nvl(MetaTaulas.getCorreu(conn, "SERVIDOR"));
			// FROM comes from the caller here rather than from configuration, and TEMP_FOLDER is
			// not needed because ATTACHS is cleared.
			this.FROM = replyTo;
			this.TO = email;
			this.ATTACHS = null;
			icamLog.debug("[MailSender.sendEmailRegistre] el correu de l'usuari es: "+ email);
	    	this.MISSATGE = missatge;
	    	this.ASSUMPTE = assumpte;
	    	resultat = send();
    	}catch(Exception e){
    		icamLog.error("[MailSender.sendMailRegistre] Exception " + Utils.getStackTrace(e));
        	return "1";
    	}finally{
            if (conn != null) {
                try {
                	conn.close();
                	conn = null;
                } catch (Exception e) {
                    icamLog.error("[Daosictbmsg.selectNotificacioMSG] Error al tancar la connexió: " + e.getMessage(), e);
                }
            }
        }
    	icamLog.debug("[MailSender.sendMailRegistre] fi");
    	return resultat;
    }
    
    /**
     * Sends without authentication through an SMTP server on localhost port 25, with replyTo as
     * sender and the addresses parsed from to as recipients; email and tipus are not used. Returns
     * "0" on success and "1" after logging any exception, and closes the connection in finally.
     */
    public String sendEmailToLocal(String email, String to, String replyTo, String assumpte, String missatge, String tipus) {
		Connection conn = null;
		try {
			conn = ConnectionDispenserThread.getConnection();
			Util.Nvl(MetaTaulas.getCorreu(conn, "ENTORN"));
			// strict=false makes parsing lenient, and a comma-separated list yields one address
			// per entry.
			InternetAddress[] distributionList = InternetAddress.parse(to, false);
			String from = replyTo;
			String subject = assumpte;

			Properties props = new Properties();
			props.put("mail.smtp.host", "localhost");
			props.put("mail.smtp.port", "25");
			// establim temps d'espera per connexió 15''
			props.put("mail.smtp.connectiontimeout", "15000");
			props.put("mail.smtp.timeout", "15000");

			// getDefaultInstance keeps the first default session created in the JVM, so later
			// calls reuse its properties instead of this props object.
			Session session = Session.getDefaultInstance(props, null);
			session.setDebug(false);

			Message msg = new MimeMessage(session);
			String message = missatge;

			// Unlike send(), this body is declared as HTML in UTF-8 and is the whole message, with
			// no multipart wrapper.
			msg.setContent(message, "text/html; charset=utf-8");
			msg.setFrom(new InternetAddress(from));
			msg.setRecipients(Message.RecipientType.TO, distributionList);
			msg.setSubject(subject);
			msg.setSentDate(new Date());

			// The static Transport.send connects through the message's session, sends to all
			// recipients and closes the connection itself.
			Transport.send(msg);

		} catch (Exception ex) {
			icamLog.error("[MailSender.sendEmailToLocal] Exception " + Utils.getStackTrace(ex));
			return "1";
		} finally {
			if (conn != null) {
				try {
					conn.close();
					conn = null;
				} catch (Exception e) {
					icamLog.error("[Daosictbmsg.selectNotificacioMSG] Error al tancar la connexió: " + e.getMessage(),
							e);
				}
			}
		}
		return "0";
	}
}
