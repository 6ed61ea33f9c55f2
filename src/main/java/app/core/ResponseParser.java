/*
 * Classifies failures and splits CRLF lines into messages, with both uses sharing the fields
 * state, lines and lastTime. The failure constructor sorts an exception into state 2, 1 or 0 and
 * keeps the error in lines. On the parsing side, state is a phase: 1 waits for a header, 2 is
 * inside a message and 3 is terminal. lines must hold an ArrayList, and state must be 1 or 2,
 * before parseLine is first called. readCrLfLine supplies the raw CRLF-terminated bytes that
 * parseLine decodes and appends.
 */
package app.core;

import com.google.common.collect.ImmutableList;
import androidx.media3.common.util.Assertions;

import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.Matcher;

/**
 * Collects CRLF-terminated lines into messages. The failure constructor instead classifies an
 * exception and records the time elapsed since a start time.
 */
public final class ResponseParser {
    public int state;
    public Object lines;

    public ResponseParser(long start, Exception e) {
        Throwable error = e;
        // Elapsed time since start on the elapsedRealtime clock, so start must come from that same
        // clock.
        lastTime = SystemClock.elapsedRealtime() - start;
        // A FatalException goes straight to state 2 and is kept without unwrapping.
        if ((e instanceof FatalException)) {
            state = 2;
            this.lines = e;
            return;
        }

        // A wrapper is unwrapped to its cause when it has one, and that cause decides the state:
        // RetryableException gives 2, IllegalArgumentException gives 1 and anything else gives 0.
        if(e instanceof WrapperException) {

            Throwable cause = e.getCause();
            if (cause != null)
                error = cause;

            this.lines = error;
            if (error instanceof RetryableException)
                state = 2;

            else if (error instanceof IllegalArgumentException)
                state = 1;
            else
                state = 0;

        } else  {
            // Any other exception goes to state 0 and is kept as it is.
            state = 0;
            this.lines = e;
        }
    }

    public ResponseParser() {}

    public long lastTime;

    /**
     * prev is a byte the caller has already read. Bytes are read until the last two are CR LF, and
     * the result includes prev and the CRLF. For prev 'A' and stream "B\r\n" it returns "AB\r\n".
     * End of stream throws EOFException from readByte.
     */
    public static byte[] readCrLfLine(byte prev, DataInputStream crlfStream) throws IOException {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        byte[] keyData = new byte[2];
        keyData[0] = prev;
        keyData[1] = crlfStream.readByte();
        data.write(keyData);
        while (keyData[0] != '\r' || keyData[1] != '\n') {
            keyData[0] = keyData[1];
            keyData[1] = crlfStream.readByte();
            data.write(keyData[1]);
        }
        return data.toByteArray();
    }

    /**
     * Adds one CRLF-terminated line. Returns the collected lines when an empty line ends the
     * message and no positive value was read from timestampPattern; otherwise null.
     */
    public ImmutableList parseLine(byte[] playlistBytes) throws ParserException {
        // The bytes must end in CR LF. Those two bytes are dropped from the decoded line, so
        // "\r\n" alone gives an empty line.
        Assertions.check(
                playlistBytes.length >= 2
                        && playlistBytes[playlistBytes.length - 2] == '\r'
                        && playlistBytes[playlistBytes.length - 1] == '\n');
        String line = new String(playlistBytes, 0, playlistBytes.length - 2, CharsetConstants.CHARSET);

        ArrayList<String> data = (ArrayList<String>) lines;
        // Appended before the phase check, so lines read before a header and the blank line that
        // ends a message are also part of the returned message.
        data.add(line);

        switch (state) {
            case (1): {
                // a header line starts a message
                if (TimingPatterns.headerPattern.matcher(line).matches() || TimingPatterns.altHeaderPattern.matcher(line).matches())
                    state = 2;
            }
            break;
            case (2): {
                long timeStampDiff;
                try {
                    // Group 1 of the first match is parsed as a long, and text in it that is not a
                    // number becomes a ParserException. A line without a match leaves lastTime as
                    // it was.
                    Matcher timeStampMatcher = TimingPatterns.timestampPattern.matcher(line);
                    if (timeStampMatcher.find()) {
                        String group = timeStampMatcher.group(1);
                        timeStampDiff = Long.parseLong(group);
                    } else {
                        timeStampDiff = -1;
                    }
                } catch (NumberFormatException e) {
                    throw ParserException.createForMalformedManifest(line, e);
                }

                if (timeStampDiff != -1) {
                    lastTime = timeStampDiff;
                }

                // A blank line ends the message. If lastTime is 0 or less, a snapshot is returned,
                // the list is cleared and the phase goes back to 1. A positive value, such as 5
                // read earlier, moves to state 3 and returns null, and any later call then throws.
                if (line.isEmpty()) {
                    if (lastTime <= 0) {
                        // copyOf takes a snapshot, so clearing the list on the next line does not
                        // affect the returned message.
                        ImmutableList representation = ImmutableList.copyOf(data);
                        data.clear();
                        state = 1;
                        lastTime = 0;
                        return representation;
                    }
                    state = 3;
                }
            }
            break;
            default:
                throw new IllegalStateException();
        }
        return null;
    }

}
