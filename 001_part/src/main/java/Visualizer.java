/*
 * Reads pairs of numbered test files (an input with n and k followed by n integer points, and an
 * answer with a perimeter followed by k one-based point indices) and draws them in a full-screen
 * AWT window. nextSample loads a pair into shared fields (points, bounding box, selection flags,
 * answer indices) and then asks the canvas to repaint. draw reads those same fields to fit the box
 * into the window, paint the points, and join every pair of selected points. Arrow keys step
 * between tests. With -save, each test is written to a PNG, moving forward until an input file
 * fails to load. run parses options first, and CreateFrame must create the canvas before its first
 * nextSample call, because nextSample repaints it.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.Random;
import java.util.Scanner;

import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;

public class Visualizer{


    final String             title = "Visualizer for problem 'convexset'";
    String                   iMask = "%02d"; // pattern for input files
    String                   oMask = "%02d.a"; // pattern for output files
    Frame                    fr;
    /**
     * Formats the test number with the mask, e.g. test 3 with "%02d" gives "03" and with "%02d.a"
     * gives "03.a".
     */
    String inputName(int i){return String.format(iMask, i);}
    String outputName(int i){return String.format(oMask, i);}

    Random                   r = new Random();
    /**
     * Starting value for the bounding box, so the first point added replaces both min and max.
     */
    final                    int inf = 1000000000;
    boolean                  saveToFile = false;
    boolean                  verbose = false;
    boolean                  scaleTest = false;
    int                      R = 5;
    int                      testNumber = 1;
    String                   fIn, fOut;
    int n, k;
    int[] x, y;
    /**
     * Flag per point: 1 when the answer lists it, else 0; it chooses red or blue in draw.
     */
    int[] is;
    /**
     * Zero-based point indices read from the answer file.
     */
    int[] ind;
    double per;
    Color[]                  colors;
    /**
     * True only when the answer file was read without error; draw skips the lines otherwise.
     */
    boolean                  res;
    double                   xmin = inf, xmax = -inf;
    double                   ymin = inf, ymax = -inf;
    Scanner                  in, ans;
    MyCanvas                 C;
    int                      W, H;
    /**
     * Centre of the bounding box and pixels per unit, recomputed at each draw and used by X and Y.
     */
    double                   cx, cy, kx, ky;

    /**
     * Maps world coordinates to pixels with the box centre at the window centre; Y subtracts, so
     * larger y goes up on screen. Example: W=1000, cx=5, kx=10 gives X(7)=500+20=520.
     */
    int         X(double x) {return (int)Math.round(W/2.0 + (x-cx)*kx);}
    int         Y(double y) {return (int)Math.round(H/2.0 - (y-cy)*ky);}
    double        sqr(double x) {return x*x;}
    void     AddP(double x, double y) {xmin = Math.min(xmin, x); ymin = Math.min(ymin, y); xmax = Math.max(xmax, x); ymax = Math.max(ymax, y);}

    /**
     * Paints the canvas into an off-screen RGB image of the same size and writes it as filename
     * plus ".png"; write errors are printed, not thrown.
     */
    void doSaveToFile(Canvas canvas, String filename) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        BufferedImage bufferedImage =
            new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        canvas.paint(bufferedImage.getGraphics());

        ImageWriter writer = ImageIO.getImageWritersByFormatName("png").next();

        try {
            writer.setOutput(ImageIO.createImageOutputStream(new File(filename + ".png")));
            writer.write(bufferedImage);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shifts testNumber by add (clamped at 0), then reads the input and answer files. It returns
     * false only when the input fails, so a missing or broken answer still shows the points, with
     * res false.
     */
    boolean               nextSample(int add) {
        try {
            testNumber += add;
            testNumber = Math.max(testNumber, 0);
            fIn = inputName(testNumber);
            fOut = outputName(testNumber);
            in = new Scanner(new File(fIn));
            // Resets the box so the previous test's points do not widen this one.
            xmin = inf; xmax = -inf; ymin = inf; ymax = -inf;
            n = in.nextInt();
            k = in.nextInt();
            is = new int[n];
            for (int i = 0; i < n; i++) {
                is[i] = 0;
            }
            x = new int[n]; y = new int[n];
            for (int i = 0; i < n; i++) {
                x[i] = in.nextInt(); y[i] = in.nextInt();
                AddP(x[i], y[i]);
            }
        } catch (Exception err)
        {
            System.out.println("Failed on file '" + fIn + "' : " + err.getMessage());
            return false;
        }
        try {
            ans = new Scanner(new File(fOut));
            per = ans.nextDouble();
            ind = new int[k];
            for (int i = 0; i < k; i++) {
                // Indices are one-based in the file; one outside 1..n throws here, is reported by
                // the generic catch, and leaves res false.
                ind[i] = ans.nextInt() - 1;
                is[ind[i]] = 1;
            }
            res = true;
        }
        catch(IOException err)
        {
            System.out.println("Can not read file '" + fOut + "' : " + err.getMessage());
            res = false;
        }
        catch(Exception err)
        {
            System.out.println("Error reading file '" + fOut + "' : " + err.getMessage());
            res = false;
        }
        // One unit of margin on each side keeps points off the edge and keeps the scale finite
        // when all points share an x or a y.
        xmin = xmin - 1.0;
        xmax = xmax + 1.0;
        ymin = ymin - 1.0;
        ymax = ymax + 1.0;
        // The repaint is queued; in save mode doSaveToFile paints its own image right after, so it
        // does not depend on that repaint.
        C.repaint(); C.invalidate();
        if (saveToFile) {
            System.out.println("Save file " + inputName(testNumber));
            doSaveToFile(C, inputName(testNumber));
        }
        return true;
    }

    public void               CreateFrame() throws Exception {
        fr = new Frame(title);
        fr.setSize(fr.getToolkit().getScreenSize());
        fr.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    System.exit(0);
                }
                if (event.getKeyCode() == KeyEvent.VK_SPACE) {
                    C.repaint();
                    C.invalidate();
                }
                if (event.getKeyCode() == KeyEvent.VK_RIGHT) {
                    // If the next test cannot be read, step back to where we were, exiting only if
                    // that fails too. Example: at test 5, RIGHT tries 6; if that fails, testNumber
                    // is 6, and nextSample(-1) reloads 5.
                    if (!nextSample(1) && !nextSample(-1))
                        System.exit(0);
                }
                if (event.getKeyCode() == KeyEvent.VK_LEFT) {
                    if (!nextSample(-1) && !nextSample(1))
                        System.exit(0);
                }

            }
        });
        fr.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent event) {
                System.exit(0);
            }
        });
        C = new MyCanvas();
        fr.add(C); fr.doLayout();
        System.out.println("Show frame...");
        fr.show();
        // The first test must load, or the program exits.
        if (!nextSample(0))
            System.exit(0);
        if (!saveToFile) {
            // Keeps run from returning while the AWT event thread handles keys and painting.
            while (true) { // Loop NOT interruptable
            }
        }
        else {
            while (nextSample(1));
            System.exit(0);
        }
    }

    /**
     * Keeps each channel in 50..199.
     */
    int               randomRGB() {return 50 + r.nextInt(150);}
    Color          randomColor() {return new Color(randomRGB(), randomRGB(), randomRGB());}
    Color          invColor(Color c) {return new Color(255 - c.getRed(), 255 - c.getGreen(), 255 - c.getBlue());}
    Font font = new Font("Courier New", Font.BOLD, 12);

    void   drawString(Graphics G, String s, int x, int y) {
        // Shifts left 3 pixels per character to roughly centre the text on x, and down 4 pixels to
        // centre it on y.
        G.drawString(s, x - 3*s.length(), y+4);
    }

    void   drawStringBC(Color c, Color back, Graphics G, String s, int x, int y) {
        G.setColor(back); drawString(G, s, x-1, y-1);
        G.setColor(c); drawString(G, s, x, y);
    }

    public class           MyCanvas extends Canvas {
        BufferedImage buf = null;

        int bufW = -1, bufH = -1;

        /**
         * Recreates the BGR image whenever the size is set, so its dimensions match the canvas.
         */
        public void setSize(int wd, int ht) {
            bufW = wd; bufH = ht;
            super.setSize(wd, ht);
            buf = new BufferedImage(bufW, bufH, BufferedImage.TYPE_3BYTE_BGR);
            buf.createGraphics();
        }

        public void draw(Graphics g) {
            final int h = 20;
            cx = (xmin + xmax)*0.5;
            cy = (ymin + ymax)*0.5;
            // Fits the box into 80% of the window on each axis; unless scaleTest is set, both axes
            // use the smaller factor, so shapes keep their proportions. Example: W=1000 with a box
            // width of 20 gives kx=40.
            kx = W / (xmax-xmin) * 0.8;
            ky = H / (ymax-ymin) * 0.8;
            if (!scaleTest) kx = ky = Math.min(kx, ky);
            g.setColor(Color.WHITE); g.fillRect(0, 0, W, H);
            g.setFont(font);
            g.setColor(new Color(150, 150, 150));

            if (res) {
                // Draws a segment between every pair of chosen points, k(k-1)/2 lines, e.g. 6 for
                // k=4; only when the answer was read.
                for (int i = 0; i < k; i++)
                    for (int j = 0; j < i; j++) {
                        g.drawLine(X(x[ind[i]]), Y(y[ind[i]]), X(x[ind[j]]), Y(y[ind[j]]));
                }
            }
            for (int i = 0; i < n; i++) {
                g.setColor(is[i] == 1 ? Color.RED : Color.BLUE);
                g.fillOval(X(x[i]) - R, Y(y[i]) - R, 2 * R, 2 * R);
            }


            // Text lines start 20 pixels down and advance 20 pixels each.
            int phase = h;
            g.setColor(new Color(0, 150, 0));
            g.drawString("Test: " + "(" + fIn + ", " + fOut + ")", 10, phase);
            phase += h;
            g.drawString("Press right-left arrows to view the next-previous tests...", 10, phase);
            phase += h;
            g.drawString(String.format("n = %d, k = %d, perimetr = %.2f", n, k, per), 10, phase);
            phase += h;

        }

        /**
         * Reads the current size into W and H before draw, because the scale, X and Y depend on
         * them.
         */
        public void          doDraw(Graphics gr) {
            W = getWidth();
            H = getHeight();
            System.out.println("W = " + W + ", " + "H = " + H);
            draw(gr);
        }

        public void          paint(Graphics gr) {
            doDraw(gr);
        }

        /**
         * Drawing directly here skips the default clear; draw already fills the background white.
         */
        public void          update(Graphics gr) {
            doDraw(gr);
        }



    }

    /**
     * Exits with code 1 when fewer than cnt values follow the option at pos. Example: args ["-t"],
     * pos 0, cnt 1 gives 0+1>=1, so it exits.
     */
    void ensure(int pos, int cnt, String[] args) {
        if (pos + cnt >= args.length) {
            System.out.println("ArgumentError: option '" + args[pos] + "' should have " + cnt + " parametrs");
            System.exit(1);
        }
    }

    public void          run(String[] args) throws Exception {
        // With the US locale, %.2f prints a dot as the decimal separator, and Scanner reads
        // decimal dots in answer files.
        Locale.setDefault(Locale.US);
        // Visualization of files [00,00.a ; 01,01.a ; ...]
        System.out.println("Visualization of testset [v.1.0.8]");
        System.out.println("Visualizes pair of files [" + inputName(1) + "," + outputName(1) + ".a ; " + inputName(2) + "," + outputName(2) + ".a ; ...]");
        System.out.println("Usage: [-t <test_number>] [-R <radius>] [-i <mask>] [-o <mask>] [-v] [-save] [-scale]");
        System.out.println("  -t - select the number of the first test [default = " + testNumber + "]");
        System.out.println("  -R - select radius of points [default = " + R + "]");
        System.out.println("  -i - select mask of input files [default = " + iMask + "]");
        System.out.println("  -o - select mask of output files [default = " + oMask + "]");
        System.out.println("  -v - verbose, show text [default = false]");
        System.out.println("  -save - only build images");
        System.out.println("  -scale - make sizeX = sizeY");

        System.out.println("");

        System.out.println("Example of usage: -t 3 -save -i %03d -o %03d.a");
        System.out.println("");

        // Options are read left to right; each branch moves i past the option and its values.
        for (int i = 0; i < args.length; ) {
            if (args[i].equals("-t")) {
                ensure(i, 1, args);
                testNumber = Integer.valueOf(args[i + 1]);
                i += 2;
                continue;
            }
            if (args[i].equals("-v")) {
                verbose = true;
                i++;
                continue;
            }
            if (args[i].equals("-R")) {
                ensure(i, 1, args);
                R = Integer.valueOf(args[i + 1]);
                i += 2;
                continue;
            }
            if (args[i].equals("-i")) {
                iMask = args[i + 1];
                i += 2;
                continue;
            }
            if (args[i].equals("-o")) {
                oMask = args[i + 1];
                i += 2;
                continue;
            }
            if (args[i].equals("-save")) {
                saveToFile = true;
                i += 1;
                continue;
            }
            if (args[i].equals("-scale")) {
                scaleTest = true;
                i += 1;
                continue;
            }
            // Any other argument ends the program with code 1.
            System.out.println("ArgumentError: unknown option '" + args[i] + "'");
            System.exit(1);
        }
        // CreateFrame does not return normally; it either loops or exits.
        CreateFrame();
    }


    public static void main(String[]          args) throws Exception {
        (new Visualizer()).run(args);
    }

}
