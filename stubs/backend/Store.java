/*
 * Part of the backend stand-in (see BackendServer): the in-memory store of accounts, sessions,
 * SMS codes and what the app posts (jobs, resumes, companies, dynamics, comments, likes, groups,
 * settings, uploaded files).
 */
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class Store {
    /** An account. password holds the MD5 that the app sends. */
    public static class User {
        public final String id;
        public String mobile;
        public String password = "";
        public String token = "";
        /** What checklogin takes back to renew the session (the app keeps it as its password). */
        final String secret = UUID.randomUUID().toString().replace("-", "");
        public final Map<String, Object> profile = new LinkedHashMap<>();

        User(String id, String mobile) {
            this.id = id;
            this.mobile = mobile;
        }
    }

    private final AtomicInteger ids = new AtomicInteger(1000);
    final Map<String, User> usersByMobile = new ConcurrentHashMap<>();
    final Map<String, User> usersById = new ConcurrentHashMap<>();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Records by kind ("job", "dynamic", "comment", "group", "resume", "company" ...), then by id, in posting order. */
    final Map<String, Map<String, Map<String, Object>>> records = new ConcurrentHashMap<>();
    /** Marks by kind ("favorite", "like", "apply" ...): user id + ":" + record id. */
    final Map<String, Set<String>> marks = new ConcurrentHashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Security tokens of the OSS upload credentials handed out; an upload (PUT) must carry one. */
    final Set<String> ossTokens = ConcurrentHashMap.newKeySet();

    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    public User userByMobile(String mobile) {
        return usersByMobile.get(mobile);
    }

    public User userById(String id) {
        return usersById.get(id);
    }

    User userByToken(String token) {
        for (User user : usersById.values()) {
            if (token.equals(user.token)) return user;
        }
        return null;
    }

    /** The account of this mobile number, registered on first sign-in. */
    User register(String mobile) {
        return usersByMobile.computeIfAbsent(mobile, m -> {
            User user = new User(nextId(), m);
            user.profile.put("nicname", "");
            usersById.put(user.id, user);
            return user;
        });
    }

    /** Signs the user in with a new token. */
    User signIn(User user) {
        user.token = UUID.randomUUID().toString().replace("-", "");
        return user;
    }

    /** The SMS code last sent to this number, as the server's log shows it. */
    public String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    Map<String, Map<String, Object>> kind(String kind) {
        return records.computeIfAbsent(kind, k -> Collections.synchronizedMap(new LinkedHashMap<>()));
    }

    public Map<String, Object> record(String kind, String id) {
        return kind(kind).get(id);
    }

    Map<String, Object> put(String kind, String id, Map<String, Object> record) {
        kind(kind).put(id, record);
        return record;
    }

    public List<Map<String, Object>> list(String kind) {
        synchronized (kind(kind)) {
            return new ArrayList<>(kind(kind).values());
        }
    }

    /** The records of this kind that this user posted. */
    public List<Map<String, Object>> owned(String kind, String userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> record : list(kind)) {
            if (String.valueOf(record.get("user_id")).equals(userId)) list.add(record);
        }
        return list;
    }

    /** Sets or clears a mark; returns whether it is set now. */
    boolean mark(String kind, String userId, String recordId, boolean set) {
        Set<String> set2 = marks.computeIfAbsent(kind, k -> ConcurrentHashMap.newKeySet());
        if (set) set2.add(userId + ":" + recordId);
        else set2.remove(userId + ":" + recordId);
        return set;
    }

    boolean marked(String kind, String userId, String recordId) {
        return marks.getOrDefault(kind, Collections.emptySet()).contains(userId + ":" + recordId);
    }

    int markCount(String kind, String recordId) {
        int n = 0;
        for (String mark : marks.getOrDefault(kind, Collections.emptySet())) {
            if (mark.endsWith(":" + recordId)) n++;
        }
        return n;
    }
}
