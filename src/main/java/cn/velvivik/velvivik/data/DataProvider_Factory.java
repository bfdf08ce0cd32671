/*
 * Dagger factory that builds a DataProvider from a VelviVikService and a GraphQLMapper. It asks
 * each Provider for its dependency only when get() is called, not at construction.
 */
package cn.velvivik.velvivik.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataProvider_Factory implements Factory<DataProvider> {
  private final Provider<VelviVikService> serviceProvider;

  private final Provider<GraphQLMapper> graphQLMapperProvider;

  public DataProvider_Factory(
      Provider<VelviVikService> serviceProvider, Provider<GraphQLMapper> graphQLMapperProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider surfaces
    // as a NullPointerException inside get().
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert graphQLMapperProvider != null;
    this.graphQLMapperProvider = graphQLMapperProvider;
  }

  @Override
  public DataProvider get() {
    // Each call makes a new DataProvider; this factory keeps no instance of its own.
    return new DataProvider(serviceProvider.get(), graphQLMapperProvider.get());
  }

  public static Factory<DataProvider> create(
      Provider<VelviVikService> serviceProvider, Provider<GraphQLMapper> graphQLMapperProvider) {
    return new DataProvider_Factory(serviceProvider, graphQLMapperProvider);
  }
}
