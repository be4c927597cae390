// Stand-in for the ad SDK's initialization listener.
package adinit;

public interface InitCompleteListener {

    void onComplete(InitStatus status);
}
