/*
 * STAND-IN for the in-house SFTP client cat.itteria.icam.comunicacioIndirecta.sftp.SFTP (not in
 * the tree), on the Apache MINA sshd SFTP client: connects with user and password to the host
 * ("address" or "address:port", port 22 by default), uploads a stream into a folder of the
 * server and keeps the CRC32 checksum of what it sent.
 */
package cat.itteria.icam.comunicacioIndirecta.sftp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.CRC32;

import org.apache.sshd.client.SshClient;
import org.apache.sshd.client.keyverifier.AcceptAllServerKeyVerifier;
import org.apache.sshd.client.session.ClientSession;
import org.apache.sshd.sftp.client.SftpClient;
import org.apache.sshd.sftp.client.SftpClientFactory;

public class SFTP {

    private static final long TEMPS = 15000;

    private final String usuari;
    private final String contrasenya;
    private final String host;
    private final int port;
    private SshClient client;
    private ClientSession sessio;
    private SftpClient sftp;
    private String sChkSum;

    public SFTP(String usuari, String contrasenya, String host) {
        this.usuari = usuari;
        this.contrasenya = contrasenya;
        int i = host.lastIndexOf(':');
        this.host = i < 0 ? host : host.substring(0, i);
        this.port = i < 0 ? 22 : Integer.parseInt(host.substring(i + 1));
    }

    /** Password authentication. */
    public void connecta() throws Exception {
        client = SshClient.setUpDefaultClient();
        client.setServerKeyVerifier(AcceptAllServerKeyVerifier.INSTANCE);
        client.start();
        sessio = client.connect(usuari, host, port).verify(TEMPS).getSession();
        sessio.addPasswordIdentity(contrasenya);
        sessio.auth().verify(TEMPS);
        sftp = SftpClientFactory.instance().createSftpClient(sessio);
    }

    /** Keyboard-interactive authentication answers with the same password. */
    public void connecta_userinfo() throws Exception {
        desconnecta();
        connecta();
    }

    /** Uploads the stream as folder/name; on failure no checksum is kept. */
    public void doFTP(String carpeta, String nom, InputStream dades) {
        sChkSum = null;
        CRC32 crc = new CRC32();
        try {
            OutputStream out = sftp.write(carpeta.endsWith("/") ? carpeta + nom : carpeta + "/" + nom);
            byte[] b = new byte[8192];
            int n;
            while ((n = dades.read(b)) > 0) {
                out.write(b, 0, n);
                crc.update(b, 0, n);
            }
            out.close();
            sChkSum = Long.toString(crc.getValue());
        } catch (IOException e) {
            throw new IllegalStateException("SFTP " + host + ": " + e.getMessage(), e);
        }
    }

    public String getsChkSum() {
        return sChkSum;
    }

    public void desconnecta() {
        try {
            if (sftp != null) sftp.close();
            if (sessio != null) sessio.close();
            if (client != null) client.stop();
        } catch (IOException e) {
            // the connection is dropped anyway
        }
        sftp = null;
        sessio = null;
        client = null;
    }
}
