/*
 * Checks the status of an API response inside a flatMap and either passes the response on or turns
 * it into an error.
 */
package net.galviza.raporpro.data.remote.error;

import rx.functions.Func1;
import rx.Observable;

import net.galviza.raporpro.data.model.Status;
import net.galviza.raporpro.data.model.base.Response;
import net.galviza.raporpro.data.remote.PrefsManager;

public class ResponseTransformer<T> implements Func1<T, Observable<T>> {

    @Override
    public Observable<T> call(T o) {
        return checkStatus(o);
    }

    public Observable<T> checkStatus(T response) {
        // Values that are not a Response keep statusId 1 and pass through untouched.
        Status status = null;
        int statusId = 1;
        if (response instanceof Response) {
            status = ((Response) response).getStatus();
            statusId = status.getId();
        }

        switch (statusId) {
            case 1:
                return Observable.just(response);
            // Clearing the token makes the next getSessionKey log in again, which the error
            // handlers rely on when they repeat a request.
            case -3:
                PrefsManager.getInstance().clearToken();
                return Observable.error(new SessionExpiredException());
            // Example: status id 0 with a Message yields an ApiException carrying that text.
            default:
                return Observable.error(new ApiException(status.getMessage()));
        }
    }
}
