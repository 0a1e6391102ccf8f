package net.galviza.raporpro.data.remote.error;

import c.c.e;
import c.h_2;

import net.galviza.raporpro.data.model.Status;
import net.galviza.raporpro.data.model.base.Response;
import net.galviza.raporpro.data.remote.PrefsManager;

public class ResponseTransformer<T> implements e {

    @Override
    public Object call(Object o) {
        return checkStatus((T) o);
    }

    public h_2<T> checkStatus(T response) {
        Status status = null;
        int statusId = 1;
        if (response instanceof Response) {
            status = ((Response) response).getStatus();
            statusId = status.getId();
        }

        switch (statusId) {
            case 1:
                return h_2.a(response);
            case -3:
                PrefsManager.getInstance().clearToken();
                return h_2.a(new SessionExpiredException());
            default:
                return h_2.a(new ApiException(status.getMessage()));
        }
    }
}
