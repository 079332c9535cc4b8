/*
 * Looks up class files over an http URL built from a class name: dots become slashes and ".class"
 * is appended, then the connection is wrapped by Firebase Performance instrumentation and
 * connected. findResource returns the connection's URL after checking that a stream opens, and
 * getResourceStream returns the open stream. Both turn any IOException into null.
 */
package unnamed;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class ResourceUrlLoader implements ClassResourceSource {
    public static URLConnection openClassConnection(String className) throws IOException {
        StringBuilder sb = StringBuilders.create(null);
        sb.append(className.replace('.', '/'));
        sb.append(".class");
        URL url = null;
        try {
            // The URL has a null host and port 0, so the path is the only part taken from the
            // input. For example, "a.b.C" gives the path "a/b/C.class".
            url = new URL("http", (String) null, 0, sb.toString());
        } catch (MalformedURLException e) {
            throw new IOException("invalid URL?");
        }
        URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        connection.connect();
        return connection;
    }

    @Override
    public final URL findResource(String className) {
        try {
            URLConnection connection = openClassConnection(className);
            // The stream is opened only to test that the resource exists, and it is closed before
            // the URL is returned.
            InputStream inputStream = connection.getInputStream();
            if (inputStream == null) {
                return null;
            }
            inputStream.close();
            return connection.getURL();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public final InputStream getResourceStream(String className) {
        try {
            return openClassConnection(className).getInputStream();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public final String toString() {
        return "null:0null";
    }
}
