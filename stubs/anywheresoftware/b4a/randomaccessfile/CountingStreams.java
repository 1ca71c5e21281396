// Stand-in for the B4A RandomAccessFile library (stubs/): streams that count the bytes that pass.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.io.FilterInputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CountingStreams {
    public static class CountingInput extends AbsObjectWrapper<InputStream> {
        private volatile long count;

        public void Initialize(InputStream in) {
            count = 0;
            setObject(new FilterInputStream(in) {
                public int read() throws IOException {
                    int b = super.read();
                    if (b >= 0)
                        count++;
                    return b;
                }

                public int read(byte[] b, int off, int len) throws IOException {
                    int n = super.read(b, off, len);
                    if (n > 0)
                        count += n;
                    return n;
                }
            });
        }

        public long getCount() {
            return count;
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static class CountingOutput extends AbsObjectWrapper<OutputStream> {
        private volatile long count;

        public void Initialize(OutputStream out) {
            count = 0;
            setObject(new FilterOutputStream(out) {
                public void write(int b) throws IOException {
                    out.write(b);
                    count++;
                }

                public void write(byte[] b, int off, int len) throws IOException {
                    out.write(b, off, len);
                    count += len;
                }
            });
        }

        public long getCount() {
            return count;
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }
}
