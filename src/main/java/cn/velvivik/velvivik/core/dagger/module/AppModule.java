/*
 * Hands the one VelviVikApp given at construction to anything that asks for an Application,
 * returning the same object every time.
 */
package cn.velvivik.velvivik.core.dagger.module;

import android.app.Application;

import cn.velvivik.velvivik.VelviVikApp;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

  private final VelviVikApp app;

  public AppModule(VelviVikApp app) {
    this.app = app;
  }

  @Provides
  @Singleton
  Application provideApplication() {
    return app;
  }
}
