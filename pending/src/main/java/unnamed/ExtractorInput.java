/*
 * Declares what an extractor can do with its input: consuming reads and skips, plus peeks tracked
 * by a peek position that has its own getter, advance and reset methods. Every method except
 * resetPeekPosition and the three getters declares HttpDataSourceException, EOFException and
 * InterruptedException.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.EOFException;

/**
 * Provides data to be read, skipped and peeked by an extractor.
 */
public interface ExtractorInput {

    /**
     * Takes an allowEndOfInput flag and returns a boolean, unlike the void three-argument
     * readFully further down.
     */
    boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws HttpDataSource.HttpDataSourceException, EOFException, InterruptedException;

    void resetPeekPosition();

    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws HttpDataSource.HttpDataSourceException, EOFException, InterruptedException;

    long getPeekPosition();

    void advancePeekPosition(int length) throws HttpDataSource.HttpDataSourceException, EOFException, InterruptedException;

    int skip(int length) throws HttpDataSource.HttpDataSourceException, EOFException, InterruptedException;

    void skipFully(int length) throws HttpDataSource.HttpDataSourceException, EOFException, InterruptedException;

    long getLength();

    long getPosition();

    /**
     * Three-argument form of peekFully, without the allowEndOfInput flag or a boolean result.
     */
    void peekFully(byte[] target, int offset, int length) throws HttpDataSource.HttpDataSourceException, EOFException, InterruptedException;

    int read(byte[] target, int offset, int length) throws HttpDataSource.HttpDataSourceException, EOFException, InterruptedException;

    void readFully(byte[] target, int offset, int length) throws HttpDataSource.HttpDataSourceException, EOFException, InterruptedException;
}
