// Stand-in for the ad SDK's load error; no load finishes, so none is made.
package j2;

public class j_2 {
}
