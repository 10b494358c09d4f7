/*
 * Passes every write and flush straight to a FileOutputStream but makes close a no-op, so code
 * that closes this wrapper leaves the underlying stream open.
 */
package app.coroutines2;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

// Forwards writes to the wrapped stream but ignores close().
public final class FileOutputWrapper extends OutputStream {
    public final FileOutputStream stream;

    public FileOutputWrapper(FileOutputStream outputStream) {
        super();
        this.stream = outputStream;
    }

    /**
     * The wrapped stream has to be closed through its own reference.
     */
    @Override
    public final void close() {
    }

    @Override
    public final void flush() throws IOException {
        this.stream.flush();
    }

    @Override
    public final void write(int i) throws IOException {
        this.stream.write(i);
    }

    @Override
    public final void write(byte[] b) throws IOException {
        this.stream.write(b);
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) throws IOException {
        this.stream.write(bytes, offset, length);
    }
}
