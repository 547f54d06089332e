/*
 * An exception that carries an integer code alongside its message. Both constructors reject an
 * empty message through the Preconditions check before storing the code, which getCode also
 * returns.
 */
package app.error;

import com.google.android.gms.common.internal.Preconditions;

public class CodedException extends Exception {

    public final int code;

    public CodedException(String message, int code) {
        super(Preconditions.checkNotEmpty(message, "Provided message must not be empty."));
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public CodedException(String message, int code, Throwable cause) {
        super(Preconditions.checkNotEmpty(message, "Provided message must not be empty."), cause);
        this.code = code;
    }

}
