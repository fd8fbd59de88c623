// Stand-in for the PDA's barcode scanner (cn.lanletix.scan): scan() sends the next code put in
// front of it (putCode) to the handler as a SCAN message with the code under "data"; nothing
// when none is waiting.
package cn.lanletix.scan;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.util.LinkedList;

public class ScanThread extends Thread {

    public static final int SCAN = 1;

    private static final LinkedList<String> codes = new LinkedList<>();

    private final Handler handler;
    private volatile boolean closed;

    public ScanThread(Handler handler) throws IOException {
        if (handler == null) {
            throw new NullPointerException("handler");
        }
        this.handler = handler;
    }

    /** Puts a code in front of the scanner; the next scan() reads it. */
    public static synchronized void putCode(String code) {
        codes.add(code);
    }

    private static synchronized String nextCode() {
        return codes.poll();
    }

    /** The scanner's read loop; this stand-in reads on demand in scan(). */
    @Override
    public void run() {
    }

    public void scan() {
        if (closed) {
            return;
        }
        String code = nextCode();
        if (code == null) {
            return;
        }
        Message msg = handler.obtainMessage(SCAN);
        Bundle data = new Bundle();
        data.putString("data", code);
        msg.setData(data);
        handler.sendMessage(msg);
    }

    public void close() {
        closed = true;
    }
}
