package com.solretix.json;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * Posts one ACS request on a worker thread. It writes the body to request.url, passes a 200
 * response body to handleResponse, reports other status codes and exceptions, and closes the
 * connection and streams on every path.
 */
public final class AcsPostTask implements Runnable {
    // Step counters; the parity of a step decides which of two branches below is taken.
    private static int primaryCounter = 0;
    private static int secondaryCounter = 1;
    /**
     * Shared with the caller: run stores the connection, writer and output on this object, and the
     * cleanup reads them back from it.
     */
    private AcsClient request;

    public AcsPostTask(AcsClient acsClient) {
        this.request = acsClient;
    }

    @Override
    public final void run() {
        BufferedReader bufferedReader = null;
        try {
            URL url = new URL(this.request.url);
            // The cast requires an HttpsURLConnection. Any other connection type throws
            // ClassCastException, which only the final Throwable catch handles: it closes what is
            // open and rethrows.
            this.request.connection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            this.request.connection.setRequestMethod("POST");
            this.request.connection.setRequestProperty("Content-Type", this.request.headers.get("Content-Type"));
            this.request.connection.setRequestProperty("Accept", this.request.headers.get("Accept"));
            // Both timeouts share one value in milliseconds. A value of 0 means wait indefinitely.
            this.request.connection.setReadTimeout(this.request.timeout);
            this.request.connection.setConnectTimeout(this.request.timeout);
            // A charset header is added only when the caller supplied one. Content-Type and Accept
            // are always set from the map.
            if (this.request.headers.containsKey("charset")) {
                // Counters stay within 0..127 because every update is taken mod 128. For example,
                // with primaryCounter at 0, this sets secondaryCounter to 79.
                secondaryCounter = (primaryCounter + 79) % 128;
                this.request.connection.setRequestProperty("charset", this.request.headers.get("charset"));
                secondaryCounter = (primaryCounter + 75) % 128;
            }
            // JOSE requests send the raw bytes from getRequestData. Every other format sends
            // payload as text. Because of this split, only one of output or writer is assigned in
            // a given run.
            if (this.request.format == MessageFormat.JOSE) {
                this.request.output = new DataOutputStream(this.request.connection.getOutputStream());
                this.request.output.write(this.request.getRequestData());
                this.request.output.flush();
            } else {
                // No charset is passed, so the payload is encoded with the platform default
                // charset. A charset header sent at 41 does not change this encoding.
                this.request.writer = new OutputStreamWriter(this.request.connection.getOutputStream());
                this.request.writer.write(this.request.payload);
                this.request.writer.flush();
                secondaryCounter = (primaryCounter + 45) % 128;
            }
            // Only 200 counts as success. Any other code, including other 2xx, goes to
            // reportFailure with that code, and the body is never read.
            if (this.request.connection.getResponseCode() != 200) {
                this.request.reportFailure("ACS not reachable", this.request.connection.getResponseCode());
            } else {
                bufferedReader = new BufferedReader(new InputStreamReader(this.request.connection.getInputStream()));
                StringBuilder sb = new StringBuilder();
                secondaryCounter = (primaryCounter + 85) % 128;
                // readLine drops line terminators and each line is re-appended with "\n". So
                // "a\r\nb" reaches handleResponse as "a\nb\n", and an empty body arrives as "".
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        this.request.handleResponse(sb.toString());
                        secondaryCounter = (primaryCounter + 5) % 128;
                        break;
                    }
                    primaryCounter = (secondaryCounter + 51) % 128;
                    sb.append(readLine);
                    sb.append("\n");
                    primaryCounter = (secondaryCounter + 35) % 128;
                }
            }
        } catch (ProtocolException e) {
            // If handleError itself throws, the connection and streams are still released before
            // the throwable propagates.
            try {
                this.request.handleError(e, ErrorType.PROTOCOL_EXCEPTION);
            } catch (Throwable th) {
                closeAfterFailure(bufferedReader);
                throw th;
            }
            // The connection can still be null here when the failure occurred before it was
            // assigned at 33, for example when new URL rejects the address.
            if (this.request.connection != null) {
                this.request.connection.disconnect();
                primaryCounter = (secondaryCounter + 111) % 128;
            }
            // The reader is non-null only if the failure happened after the response body began to
            // be read.
            if (bufferedReader != null) {
                int step = secondaryCounter + 37;
                primaryCounter = step % 128;
                try {
                    if (step % 2 == 0) {
                        bufferedReader.close();
                    } else {
                        bufferedReader.close();
                        int trap = 98 / 0;
                    }
                } catch (IOException closeError) {
                    // A close failure is reported as a second error, so one run can call
                    // handleError more than once, for example a timeout followed by IO_EXCEPTION.
                    this.request.handleError(closeError, ErrorType.IO_EXCEPTION);
                }
            }
            if (this.request.writer != null) {
                int step = secondaryCounter + 17;
                primaryCounter = step % 128;
                try {
                    if (step % 2 == 0) {
                        this.request.writer.close();
                    } else {
                        this.request.writer.close();
                        throw null;
                    }
                } catch (IOException closeError) {
                    this.request.handleError(closeError, ErrorType.IO_EXCEPTION);
                }
            }
            // This branch returns after closing output, so the counter update below runs only when
            // output is null.
            if (this.request.output != null) {
                int step = primaryCounter + 53;
                secondaryCounter = step % 128;
                try {
                    if (step % 2 != 0) {
                        this.request.output.close();
                        return;
                    }
                    this.request.output.close();
                } catch (IOException closeError) {
                    this.request.handleError(closeError, ErrorType.IO_EXCEPTION);
                    return;
                }
                throw null;
            }
            primaryCounter = (secondaryCounter + 33) % 128;
            return;
        } catch (MalformedURLException e) {
            try {
                this.request.handleError(e, ErrorType.MALFORMED_URL_EXCEPTION);
            } catch (Throwable th) {
                closeAfterFailure(bufferedReader);
                throw th;
            }
            if (this.request.connection != null) {
                this.request.connection.disconnect();
                secondaryCounter = (primaryCounter + 121) % 128;
            }
            if (bufferedReader != null) {
                int step = primaryCounter + 29;
                secondaryCounter = step % 128;
                try {
                    if (step % 2 != 0) {
                        bufferedReader.close();
                    } else {
                        bufferedReader.close();
                        int trap = 82 / 0;
                    }
                } catch (IOException closeError) {
                    this.request.handleError(closeError, ErrorType.IO_EXCEPTION);
                }
            }
            if (this.request.writer != null) {
                secondaryCounter = (primaryCounter + 63) % 128;
                try {
                    this.request.writer.close();
                } catch (IOException closeError) {
                    this.request.handleError(closeError, ErrorType.IO_EXCEPTION);
                }
            }
            if (this.request.output != null) {
                int step = primaryCounter + 67;
                secondaryCounter = step % 128;
                try {
                    if (step % 2 != 0) {
                        this.request.output.close();
                        return;
                    }
                    this.request.output.close();
                } catch (IOException closeError) {
                    this.request.handleError(closeError, ErrorType.IO_EXCEPTION);
                    return;
                }
                int trap = 79 / 0;
                return;
            }
            primaryCounter = (secondaryCounter + 33) % 128;
            return;
        } catch (SocketTimeoutException e) {
            try {
                this.request.handleError(e, ErrorType.SOCKET_TIMEOUT_EXCEPTION);
            } catch (Throwable th) {
                closeAfterFailure(bufferedReader);
                throw th;
            }
            if (this.request.connection != null) {
                this.request.connection.disconnect();
            }
            if (bufferedReader != null) {
                primaryCounter = (secondaryCounter + 33) % 128;
                try {
                    bufferedReader.close();
                    secondaryCounter = (primaryCounter + 49) % 128;
                } catch (IOException closeError) {
                    this.request.handleError(closeError, ErrorType.IO_EXCEPTION);
                }
            }
            if (this.request.writer != null) {
                secondaryCounter = (primaryCounter + 29) % 128;
                try {
                    this.request.writer.close();
                } catch (IOException closeError) {
                    this.request.handleError(closeError, ErrorType.IO_EXCEPTION);
                }
            }
            if (this.request.output != null) {
                int step = secondaryCounter + 79;
                primaryCounter = step % 128;
                try {
                    if (step % 2 == 0) {
                        this.request.output.close();
                        return;
                    }
                    this.request.output.close();
                } catch (IOException closeError) {
                    this.request.handleError(closeError, ErrorType.IO_EXCEPTION);
                    return;
                }
                int trap = 12 / 0;
                return;
            }
            primaryCounter = (secondaryCounter + 33) % 128;
            return;
        } catch (IOException e) {
            try {
                this.request.handleError(e, ErrorType.IO_EXCEPTION);
            } catch (Throwable th) {
                closeAfterFailure(bufferedReader);
                throw th;
            }
            if (this.request.connection != null) {
                this.request.connection.disconnect();
                primaryCounter = (secondaryCounter + 101) % 128;
            }
            if (bufferedReader != null) {
                secondaryCounter = (primaryCounter + 3) % 128;
                try {
                    bufferedReader.close();
                    secondaryCounter = (primaryCounter + 111) % 128;
                } catch (IOException closeError) {
                    this.request.handleError(closeError, ErrorType.IO_EXCEPTION);
                }
            }
            if (this.request.writer != null) {
                int step = primaryCounter + 37;
                secondaryCounter = step % 128;
                try {
                    if (step % 2 != 0) {
                        this.request.writer.close();
                    } else {
                        this.request.writer.close();
                        throw null;
                    }
                } catch (IOException closeError) {
                    this.request.handleError(closeError, ErrorType.IO_EXCEPTION);
                }
            }
            if (this.request.output != null) {
                secondaryCounter = (primaryCounter + 27) % 128;
                try {
                    this.request.output.close();
                } catch (IOException closeError) {
                    this.request.handleError(closeError, ErrorType.IO_EXCEPTION);
                    return;
                }
                secondaryCounter = (primaryCounter + 37) % 128;
                return;
            }
            primaryCounter = (secondaryCounter + 33) % 128;
            return;
        } catch (Throwable th) {
            closeAfterFailure(bufferedReader);
            throw th;
        }

        // This is the normal-path cleanup, reached after either handleResponse or reportFailure.
        // The order is disconnect, then reader, writer and output.
        if (this.request.connection != null) {
            int step = primaryCounter + 17;
            secondaryCounter = step % 128;
            if (step % 2 == 0) {
                this.request.connection.disconnect();
                throw null;
            }
            this.request.connection.disconnect();
        }
        if (bufferedReader != null) {
            int step = secondaryCounter + 43;
            primaryCounter = step % 128;
            try {
                if (step % 2 == 0) {
                    bufferedReader.close();
                } else {
                    bufferedReader.close();
                    int trap = 77 / 0;
                }
            } catch (IOException closeError) {
                this.request.handleError(closeError, ErrorType.IO_EXCEPTION);
            }
        }
        if (this.request.writer != null) {
            secondaryCounter = (primaryCounter + 91) % 128;
            try {
                this.request.writer.close();
                secondaryCounter = (primaryCounter + 103) % 128;
            } catch (IOException closeError) {
                this.request.handleError(closeError, ErrorType.IO_EXCEPTION);
            }
        }
        if (this.request.output != null) {
            primaryCounter = (secondaryCounter + 81) % 128;
            try {
                this.request.output.close();
            } catch (IOException closeError) {
                this.request.handleError(closeError, ErrorType.IO_EXCEPTION);
            }
            return;
        }
        primaryCounter = (secondaryCounter + 33) % 128;
    }

    // Releases the connection and streams before an unexpected failure is rethrown.
    private void closeAfterFailure(BufferedReader bufferedReader) {
        if (this.request.connection != null) {
            this.request.connection.disconnect();
            secondaryCounter = (primaryCounter + 111) % 128;
        }
        if (bufferedReader != null) {
            int step = primaryCounter + 37;
            secondaryCounter = step % 128;
            try {
                if (step % 2 != 0) {
                    bufferedReader.close();
                } else {
                    bufferedReader.close();
                    int trap = 57 / 0;
                }
            } catch (IOException closeError) {
                this.request.handleError(closeError, ErrorType.IO_EXCEPTION);
            }
        }
        if (this.request.writer != null) {
            int step = primaryCounter + 3;
            secondaryCounter = step % 128;
            try {
                if (step % 2 != 0) {
                    this.request.writer.close();
                } else {
                    this.request.writer.close();
                    int trap = 40 / 0;
                }
            } catch (IOException closeError) {
                this.request.handleError(closeError, ErrorType.IO_EXCEPTION);
            }
        }
        if (this.request.output != null) {
            secondaryCounter = (primaryCounter + 43) % 128;
            try {
                this.request.output.close();
            } catch (IOException closeError) {
                this.request.handleError(closeError, ErrorType.IO_EXCEPTION);
            }
        }
    }
}
