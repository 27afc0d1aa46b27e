/*
 * Stand-in for engine.ResourceLoader, the resource and effect loader of an outside engine that no
 * registry serves: it reads a resource's bytes and keeps an effect file's data.
 */
package engine;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ResourceLoader {

    private byte[] effect;

    /** The bytes of a resource on the class path; a missing one is an error. */
    public static byte[] readResource(String path) {
        InputStream in = ResourceLoader.class.getResourceAsStream(path);
        if (in == null) {
            throw new RuntimeException("No resource " + path);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e.toString());
        }
    }

    /** Keeps the data of an effect file. */
    public void load(byte[] data, boolean cached) {
        effect = data;
    }
}
