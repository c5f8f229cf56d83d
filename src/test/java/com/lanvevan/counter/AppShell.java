/*
 * Runs the app interactively under Robolectric. main hands this class to JUnitCore so that its one
 * test method runs inside the Robolectric Android environment. That method launches the app
 * through AppDriver and reads standard input line by line; the first word of each line picks an
 * AppDriver call and the rest is its argument. After a command it prints the screen text and
 * reports any intents queued for other apps. A RuntimeException from a command is printed and the
 * loop goes on; quit or end of input closes the app.
 */
package com.lanvevan.counter;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * The README's start: runs the app in Robolectric and reads commands from standard input,
 * printing the screen after each. Type "help" for the commands.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppShell {

    private static final String HELP = String.join("\n",
            "show                     print the screen",
            "click <id|text|class>[#n] click a view (n-th match)",
            "type <id> <text>         type text into a field",
            "back                     press back (closes a dialog first)",
            "menu <title>             pick a menu or popup item",
            "date <yyyy-mm-dd>        set the open date picker and press OK",
            "result ok <file>         answer a picker with a file; result ok / result cancel otherwise",
            "wait <seconds>           let time pass",
            "png <file>               save a picture of the screen",
            "quit                     close the app and stop");

    /**
     * Running through JUnitCore instead of calling run directly lets RobolectricTestRunner set up
     * Android first. Failure traces go to standard error, and the exit code is 0 only when the
     * test passed.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppShell.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        AppDriver app = new AppDriver();
        app.launch();
        System.out.print(app.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        System.out.print("> ");
        System.out.flush();
        // readLine returns null at end of input, which ends the loop; closeAll after the loop then
        // does what quit does.
        while ((line = in.readLine()) != null) {
            line = line.trim();
            // The split limit of 2 keeps the argument whole, inner spaces included, so "type name
            // Big Shop" yields "type" and "name Big Shop". An empty line yields words[0] "", which
            // only reprints the screen.
            String[] words = line.split("\\s+", 2);
            String rest = words.length > 1 ? words[1] : "";
            try {
                switch (words[0]) {
                    case "": case "show": break;
                    case "help": System.out.println(HELP); break;
                    case "click": case "menu": app.click(rest); break;
                    case "type": {
                        String[] p = rest.split("\\s+", 2);
                        app.type(p[0], p.length > 1 ? p[1] : "");
                        break;
                    }
                    case "back": app.back(); break;
                    case "date": {
                        String[] d = rest.split("-");
                        // Each of the three dash-separated parts is parsed as an int. A malformed
                        // date throws NumberFormatException or ArrayIndexOutOfBoundsException;
                        // both are RuntimeExceptions, so they are printed by the catch below.
                        app.pickDate(Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2]));
                        break;
                    }
                    case "result": answer(app, rest); break;
                    // Seconds may be fractional: "wait 1.5" becomes 1500 ms, and the cast
                    // truncates any remainder.
                    case "wait": app.waitFor((long) (Double.parseDouble(rest) * 1000)); break;
                    case "png": app.savePng(rest); System.out.println("saved " + rest); break;
                    case "quit": app.closeAll(); return;
                    default: System.out.println("unknown command; type help"); break;
                }
                // help and png print their own output, so the screen is not repeated after them;
                // quit has already returned.
                if (!words[0].equals("help") && !words[0].equals("png")) {
                    System.out.print(app.screen());
                }
                // Each intent is removed as it is printed, so it is reported only once.
                while (!app.externalIntents.isEmpty()) {
                    System.out.println("** started for another app: " + app.externalIntents.remove(0));
                }
            } catch (RuntimeException e) {
                System.out.println("!! " + e);
            }
            System.out.print("> ");
            System.out.flush();
        }
        app.closeAll();
    }

    private static void answer(AppDriver app, String rest) {
        String[] p = rest.split("\\s+", 2);
        if (p[0].equals("cancel")) {
            app.answer(Activity.RESULT_CANCELED, null);
        } else if (p.length > 1) {
            // A relative path is resolved against the working directory of the JVM.
            app.answerWithFile(new File(p[1]).getAbsoluteFile());
        } else {
            // An OK with no file hands back the request's extras, as a sign-in screen would.
            Intent data = new Intent();
            // The extras are copied only when the pending request carried some, so a request
            // without extras still gets an empty OK Intent.
            if (app.pendingResult.intent.getExtras() != null) {
                data.putExtras(app.pendingResult.intent.getExtras());
            }
            app.answer(Activity.RESULT_OK, data);
        }
    }
}
