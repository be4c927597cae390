// Stand-in for the ad SDK's native ad request builder: keeps the test device ids.
package ui.ads;

import java.util.HashSet;

public class zm {

    public final HashSet<String> d = new HashSet<>();
}
