/*
 * Reads word letter sets and decides a game over subsets of the 26 letters, printing First when
 * the empty set ends up marked. Each of the 2^26 sets is one bit of dp. solve first marks every
 * set that contains some word, then goes from largest to smallest set, marking a set if some
 * one-letter extension is unmarked. prepare must fill both tables before solve runs.
 */
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;

public class forbidden_words_ik implements Runnable {
    static final String PROBLEM_NAME = "forbidden-words";

    /**
     * MAX_S words of 32 bits cover all 2^26 sets; MED splits a word into two 16-bit halves for
     * table lookup.
     */
    final int LET = 26, LOG_LOG = 5, LOG_S = LET - LOG_LOG, MAX_S = 1 << LOG_S, MED = 16, BITS16 = 1 << MED;
    final int C0 = 0x55555555, C1 = 0x33333333, C2 = 0x0F0F0F0F, C3 = 0x00FF00FF, C4 = 0x0000FFFF;

    // A letter set is stored as one bit: the high LOG_S bits select the word, the low LOG_LOG bits the bit in it
    int[] dp, hiTable, loTable;

    /**
     * For each 16-bit pattern, marks every in-word position with a one-bit-larger unmarked index;
     * descending j lets newly set bits count.
     */
    void prepare_shift(int[] table, int shift) {
        for (int i = 0; i < BITS16; i++) {
            int bits = i << shift;
            for (int j = (shift + MED) - 1; j >= shift; j--) {
                if ((bits & (1 << j)) == 0) {
                    for (int p = 0; p < LOG_LOG; p++) {
                        int bit = 1 << p;
                        if ((j & bit) > 0) {
                            int k = j ^ bit;
                            bits |= (1 << k);
                        }
                    }
                }
            }
            table[i] = bits;
        }
    }

    void prepare() {
        prepare_shift(hiTable, MED);
        prepare_shift(loTable, 0);
    }

    boolean solve() {
        // Bit tricks close each word under supersets, e.g. "ac" gives set 5, which spreads to 7,
        // 13, 15, 21, 23, 29, 31.
        for (int mask = 0; mask < MAX_S; mask++) {
            dp[mask] |= ((dp[mask] & C0) << 1);
            dp[mask] |= ((dp[mask] & C1) << 2);
            dp[mask] |= ((dp[mask] & C2) << 4);
            dp[mask] |= ((dp[mask] & C3) << 8);
            dp[mask] |= ((dp[mask] & C4) << 16);
            // Increasing mask order means dp[mask ^ bit] is already closed.
            for (int m = 0; m < LOG_S; m++) {
                int bit = 1 << m;
                if ((mask & bit) > 0) {
                    dp[mask] |= dp[mask ^ bit];
                }
            }
        }

        // Descending order finishes every larger word before its subsets read it.
        for (int mask = MAX_S - 1; mask >= 0; mask--) {
            // The high table runs first because moves from the high half can set low-half bits.
            dp[mask] |= hiTable[dp[mask] >>> MED];
            dp[mask] |= loTable[dp[mask] & (BITS16 - 1)];
            // Each zero in word mask marks the same position in mask ^ bit.
            int val = ~dp[mask];
            for (int m = 0; m < LOG_S; m++) {
                int bit = 1 << m;
                if ((mask & bit) > 0) {
                    dp[mask ^ bit] |= val;
                }
            }
        }
        return (dp[0] & 1) > 0;
    }

    public void run() {
        dp = new int[MAX_S];
        hiTable = new int[BITS16];
        loTable = new int[BITS16];
        prepare();
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(PROBLEM_NAME + ".in")));
            PrintStream out = new PrintStream(new BufferedOutputStream(new FileOutputStream(PROBLEM_NAME + ".out")));
            int n = Integer.parseInt(br.readLine());
            Arrays.fill(dp, 0);
            for (int i = 0; i < n; i++) {
                String s = br.readLine();
                int bits = 0;
                for (int j = 0; j < s.length(); j++) {
                    bits |= (1 << (s.charAt(j) - 'a'));
                }
                // Packs the set as word bits >> 5, bit bits & 31.
                dp[bits >> LOG_LOG] |= (1 << (bits & ((1 << LOG_LOG) - 1)));
            }
            out.println(solve() ? "First" : "Second");
            br.close();
            out.close();
        } catch (Throwable t) {
            t.printStackTrace();
            System.exit(1);
        }
    }

    public static void main(String[] args) {
        new Thread(new forbidden_words_ik()).start();
    }
}
