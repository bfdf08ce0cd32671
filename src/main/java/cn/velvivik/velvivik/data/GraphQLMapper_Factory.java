/*
 * Dagger factory whose single enum instance builds a new GraphQLMapper on each get call.
 */
package cn.velvivik.velvivik.data;

import dagger.internal.Factory;

public enum GraphQLMapper_Factory implements Factory<GraphQLMapper> {
  INSTANCE;

  public static Factory<GraphQLMapper> create() {
    return INSTANCE;
  }

  @Override
  public GraphQLMapper get() {
    return new GraphQLMapper();
  }
}
