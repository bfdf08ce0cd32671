/*
 * Fetches hashtags for a tag through the network use-case base class. The constructor passes the
 * credential repository, the scheduler provider's io and ui schedulers, and the data provider to
 * NetworkUseCase. buildUseCase hands the request's tag straight to DataProvider.getHashtags, and
 * that call's Observable is the result. The response pairs the hashtag list with any GraphQL
 * errors that came back.
 */
package cn.velvivik.velvivik.look.domain.usecase;

import cn.velvivik.velvivik.NetworkUseCase;
import cn.velvivik.velvivik.RxUseCase;
import cn.velvivik.velvivik.data.CredentialRepository;
import cn.velvivik.velvivik.data.DataProvider;
import cn.velvivik.velvivik.data.model.Hashtag;
import cn.velvivik.velvivik.data.network.GraphQLError;
import cn.velvivik.velvivik.util.BaseSchedulerProvider;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class GetHashtags extends NetworkUseCase<GetHashtags.RequestValues, GetHashtags.ResponseValues> {
  @Inject
  public GetHashtags(DataProvider provider, BaseSchedulerProvider schedulerProvider,
                     CredentialRepository credentialRepository) {
    super(credentialRepository, schedulerProvider.io(), schedulerProvider.ui(), provider);
  }

  /**
   * Does no work itself: the Observable from the data provider is returned unchanged, so filtering
   * or an empty tag is handled there.
   */
  @Override
  protected Observable<ResponseValues> buildUseCase(final RequestValues values) {
    return provider.getHashtags(values.getTag());
  }

  /**
   * Hashtags and errors are stored exactly as given, and either may be whatever the data layer
   * supplied, including null.
   */
  public static class ResponseValues implements RxUseCase.ResponseValues {
    private final List<Hashtag> hashtags;
    private List<GraphQLError> errors;

    public ResponseValues(List<Hashtag> hashtags, List<GraphQLError> errors) {
      this.hashtags = hashtags;
      this.errors = errors;
    }

    public List<GraphQLError> getErrors() {
      return errors;
    }

    public List<Hashtag> getHashtags() {
      return hashtags;
    }
  }

  /**
   * Carries only the tag text that is forwarded to DataProvider.getHashtags.
   */
  public static class RequestValues implements RxUseCase.RequestValues {
    private final String tag;

    public RequestValues(String tag) {
      this.tag = tag;
    }

    public String getTag() {
      return tag;
    }
  };
}
