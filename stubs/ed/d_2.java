// Stands for Firebase encoders' DataEncoder (not served): a writes an object to a Writer.
package ed;

import java.io.IOException;
import java.io.Writer;

public interface d_2 {
    void a(Object value, Writer writer) throws IOException;
}
