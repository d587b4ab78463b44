package alleren.stub.server;

import java.lang.reflect.Field;
import java.util.Map;

/** Lets time pass on the stand-in server for a test: a user's question cards run out. */
public final class ServerTime {

    private ServerTime() {
    }

    public static void expireCards(String phone) throws ReflectiveOperationException {
        Field field = StubServer.class.getDeclaredField("store");
        field.setAccessible(true);
        Store store = (Store) field.get(null);
        for (Map<String, Object> card : ExamRoutes.cards(store, store.userByPhone(phone), null)) {
            card.put("searchChanceData8", Store.time(System.currentTimeMillis() - 60000));
        }
    }
}
