/*
 * Validates a service interface method and turns it into an invokable call, building the request
 * from the method's annotations first.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

public abstract class ServiceMethod<T> {
  public static <T> ServiceMethod<T> parseAnnotations(Retrofit retrofit, Method method) {
    RequestFactory requestFactory = RequestFactory.parseAnnotations(retrofit, method);
    Type returnType = method.getGenericReturnType();
    // Return types that contain type variables or wildcards are rejected, and so is void, before
    // the HTTP-specific parsing runs.
    if (RetrofitUtils.hasUnresolvableType(returnType)) {
      throw RetrofitUtils.methodError(
              method,
              "Method return type must not include a type variable or wildcard: %s",
              returnType
      );
    } else if (returnType == void.class) {
      throw RetrofitUtils.methodError(method, "Service methods cannot return void.");
    } else {
      return HttpServiceMethod.parseAnnotations(retrofit, method, requestFactory);
    }
  }

  public abstract T invoke(Object[] args);
}
