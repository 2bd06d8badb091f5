/*
 * The expected order is init, then start, then stop. init binds a loopback server socket on a free
 * port, and getPort supplies it for the player URL. start runs the accept loop on its own thread,
 * and stop clears isRunning, interrupts that thread and closes the socket. Each client thread
 * reads one request line, fetches the target, answers with a bare 200, and relays the body until
 * the source ends or isRunning turns false.
 */
package com.zenvevia.amp.lib.radio;

import com.zenvevia.amp.lib.util.LOG;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * A local HTTP server for the MediaPlayer: a request for http://127.0.0.1:&lt;port&gt;/&lt;url&gt;
 * fetches &lt;url&gt; with ICY metadata turned on, passes the audio bytes on, and hands each
 * metadata block (StreamTitle='...';) to PlaybackService.handleMetadata.
 */
public class StreamProxy implements Runnable {

    private PlaybackService service;
    private ServerSocket socket;
    private Thread thread;
    private volatile boolean isRunning;
    private int port;

    public void init(PlaybackService service) {
        this.service = service;
        try {
            // Port 0 lets the system choose a free port, and backlog 0 uses the platform default.
            // The 5-second accept timeout lets run re-check isRunning regularly.
            socket = new ServerSocket(0, 0, InetAddress.getByAddress(new byte[]{127, 0, 0, 1}));
            socket.setSoTimeout(5000);
            port = socket.getLocalPort();
        } catch (IOException e) {
            // On failure socket stays null, so start throws and getPort returns 0.
            LOG.INSTANCE.e("StreamProxy init", e);
        }
    }

    public int getPort() {
        return port;
    }

    public void start() {
        if (socket == null) {
            throw new IllegalStateException("Cannot start proxy; it has not been initialized.");
        }
        // isRunning is set before the thread starts, so the accept loop does not exit at once.
        isRunning = true;
        thread = new Thread(this, "StreamProxy");
        thread.start();
    }

    public void stop() {
        isRunning = false;
        if (thread != null) {
            thread.interrupt();
        }
        try {
            if (socket != null) {
                // Closing the socket makes a blocked accept throw at once; run does not log that
                // because isRunning is already false.
                socket.close();
            }
        } catch (IOException ignored) {
        }
    }

    @Override
    public void run() {
        while (isRunning) {
            try {
                final Socket client = socket.accept();
                // A thread per client keeps the accept loop free while a stream plays for a long
                // time.
                new Thread(() -> serve(client), "StreamProxyClient").start();
            } catch (SocketTimeoutException e) {
                // check isRunning again
            } catch (IOException e) {
                if (isRunning) {
                    LOG.INSTANCE.e("StreamProxy accept", e);
                }
            }
        }
    }

    private void serve(Socket client) {
        HttpURLConnection connection = null;
        try {
            String target = readRequestPath(client.getInputStream());
            if (target == null) {
                return;
            }
            connection = (HttpURLConnection) new URL(target).openConnection();
            // This asks the source to interleave metadata blocks. The icy-metaint header then
            // gives the audio byte count between blocks; when it is absent, 0 turns stripping off.
            connection.setRequestProperty("Icy-MetaData", "1");
            InputStream in = connection.getInputStream();
            int metaInterval = connection.getHeaderFieldInt("icy-metaint", 0);
            String contentType = connection.getContentType();

            OutputStream out = client.getOutputStream();
            // No length is sent, so the player reads until the connection closes. audio/mpeg is
            // assumed when the source gives no type.
            out.write(("HTTP/1.0 200 OK\r\nContent-Type: "
                    + (contentType == null ? "audio/mpeg" : contentType) + "\r\n\r\n").getBytes("US-ASCII"));
            relay(in, out, metaInterval);
        } catch (IOException e) {
            LOG.INSTANCE.d("StreamProxy client ended: " + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** The URL after the leading slash of "GET /&lt;url&gt; HTTP/1.x", or null. */
    private String readRequestPath(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            line.append((char) c);
        }
        String[] parts = line.toString().trim().split(" ");
        if (parts.length < 2 || parts[1].length() < 2) {
            return null;
        }
        return parts[1].substring(1);
    }

    /** Copies audio bytes; every metaInterval bytes one metadata block is taken out. */
    private void relay(InputStream in, OutputStream out, int metaInterval) throws IOException {
        byte[] buffer = new byte[8192];
        int untilMeta = metaInterval;
        while (isRunning) {
            // Reads never cross a metadata boundary. With metaInterval 16000, reads are capped at
            // 8192 and then 7808; untilMeta then reaches 0 and the block is read.
            int want = metaInterval > 0 ? Math.min(buffer.length, untilMeta) : buffer.length;
            int read = in.read(buffer, 0, want);
            if (read < 0) {
                return;
            }
            out.write(buffer, 0, read);
            if (metaInterval > 0) {
                untilMeta -= read;
                if (untilMeta == 0) {
                    readMetadata(in);
                    untilMeta = metaInterval;
                }
            }
        }
    }

    private void readMetadata(InputStream in) throws IOException {
        // The length byte times 16 gives the block size, so 2 means 32 bytes. 0 means no block
        // this time, and end of stream gives -16, which is also skipped.
        int length = in.read() * 16;
        if (length <= 0) {
            return;
        }
        byte[] meta = new byte[length];
        int off = 0;
        while (off < length) {
            int read = in.read(meta, off, length - off);
            if (read < 0) {
                throw new IOException("stream ended inside metadata");
            }
            off += read;
        }
        // trim removes the zero bytes that pad the block, since it strips every char up to a
        // space.
        String text = new String(meta, "UTF-8").trim();
        if (text.length() > 0) {
            service.handleMetadata(text);
        }
    }
}
