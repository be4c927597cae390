/*
 * Thread factory that lets the JDK default factory build each thread, then gives every thread the
 * same name, ScionFrontendApi.
 */
package app.runtime;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
  public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();

  @Override
  public final Thread newThread(Runnable r) {
    Thread t = defaultFactory.newThread(r);
    t.setName("ScionFrontendApi");
    return t;
  }
}
