package unnamed;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class ProcStatusChecker {
    /**
     * Reads this process's own status file and reports true only when its TracerPid value is above
     * zero. Read or parse errors are printed and give false.
     */
    public static boolean isTracerAttached() throws IOException {
        BufferedReader sis = null;
        try {
            sis = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/self/status")), 1000);
            String line;
            while ((line = sis.readLine()) != null) {
                // The prefix match ignores case. The value is taken from offset 10, just past
                // "TracerPid:".
                if (line.length() > 9 && line.substring(0, 9).equalsIgnoreCase("TracerPid")) {
                    // decode accepts decimal, hex and octal forms. A value it cannot parse throws,
                    // is caught below, and gives false.
                    int tracerPid = Integer.decode(line.substring(10).trim());
                    if (tracerPid > 0) {
                        return true;
                    } else {
                        // Only the first TracerPid line counts. A zero value ends the scan.
                        break;
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (sis != null) {
                sis.close();
            }
        }

        return false;
    }

    /**
     * One row of /proc/net/tcp after splitting on non-word runs. Address, port and state fields
     * are hexadecimal.
     */
    public static class TcpConnection {
        public long remoteAddress;
        public int state;

        public TcpConnection(String localPort, String remoteAddress, String state) {
            // Parsed only to validate the field; the value is not kept.
            Integer.parseInt(localPort, 16);
            // A remote address of zero, as in a listening socket, is what the scan below keys on.
            this.remoteAddress = Long.parseLong(remoteAddress, 16);
            this.state = Integer.parseInt(state, 16);
        }

        public static TcpConnection parse(String[] tcpParams) {
            // Fails unless the line has at least 15 fields.
            String lastField = tcpParams[14];
            return new TcpConnection(tcpParams[1], tcpParams[2], tcpParams[3]);
        }
    }

    /**
     * Takes the state of the first row whose remote address is zero. Returns true if any row with
     * a nonzero remote address has that same state. An empty table or any parse error gives false.
     */
    public static boolean hasDuplicateTcpState() throws IOException {
        boolean hasStatus = false;
        BufferedReader sis = null;
        try {
            sis = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/net/tcp")), 1000);
            String line;
            ArrayList<TcpConnection> cons = new ArrayList<>();
            // The first line is the column header.
            sis.readLine(); // skip first line
            while ((line = sis.readLine()) != null) {
                // The leading spaces make field 0 empty, so the slot number lands in field 1 and
                // the local address in field 2.
                String[] tcpParams = line.split("\\W+");
                TcpConnection con = TcpConnection.parse(tcpParams);
                cons.add(con);
            }

            // Closing again in finally is harmless, because a second close on a reader is a no-op.
            sis.close();
            int target = -1;
            for (TcpConnection con : cons) {
                if (con.remoteAddress != 0) {
                    continue;
                }

                target = con.state;
                break;
            }

            // No row had a zero remote address, so there is no state to compare.
            if (target == -1) {
                return false;
            }

            for (TcpConnection con : cons) {
                if (con.remoteAddress == 0) {
                    continue;
                }

                if (con.state == target) {
                    hasStatus = true;
                }
            }

        } catch (Exception exception) {

        } finally {
            if (sis != null) {
                sis.close();
            }
        }

        return hasStatus;
    }
}
