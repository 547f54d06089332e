/*
 * Part of the backend stand-in (see BackendServer): the chat side (RongYunApi): groups beyond
 * Endpoints' core (join, members, mute, remove, dissolve, quit, announcement), chat permissions and
 * blocks, auto-replies per job, phrases, AI proxy, resume sending, new-job notices and punch-in.
 */
package backend;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Call;
import backend.BackendServer.Refusal;

import static backend.Endpoints.map;
import static backend.Endpoints.now;
import static backend.Endpoints.refuse;

class EndpointsChat {
    static void register(BackendServer server) {
        Store store = server.store;

        // Groups
        server.on("Rongyun/addgroup", call -> {
            Map<String, Object> group = group(store, call);
            List<Object> members = members(group);
            String userId = call.require("userId", "请先登录");
            if (!members.contains(userId)) members.add(userId);
            call.extras.put("groupId", group.get("groupId"));
            call.extras.put("groupName", group.get("groupName"));
            return null;
        });
        server.on("Rongyun/groupinfo", call -> {
            Map<String, Object> group = group(store, call);
            Store.User owner = store.userById((String) group.get("owner"));
            return map("groupId", group.get("groupId"), "groupName", group.get("groupName"),
                    "nicname", owner == null ? "" : owner.profile.get("nicname"), "face", owner == null ? "" : owner.profile.getOrDefault("face", ""));
        });
        server.on("rongyun/userlistand", call -> {
            List<Object> groups = new ArrayList<>();
            for (Map<String, Object> group : store.list("group")) {
                if (members(group).contains(call.get("userId"))) groups.add(map("groupId", group.get("groupId"), "groupName", group.get("groupName")));
            }
            return groups;
        });
        server.on("rongyun/usercount", call -> {
            Map<String, Object> group = group(store, call);
            call.extras.put("groupName", group.get("groupName"));
            call.extras.put("membercount", members(group).size());
            call.extras.put("qunzhu", call.user != null && call.user.id.equals(group.get("owner")) ? 1 : 0);
            return null;
        });
        server.on("Rongyun/deluser", call -> {
            members(ownGroup(store, call)).remove(call.get("userId"));
            return null;
        });
        server.on("Rongyun/gagadd", call -> {
            store.mark("gag", call.get("groupId"), memberOf(ownGroup(store, call), call.get("userId")), true);
            return null;
        });
        server.on("Rongyun/rollback", call -> {
            store.mark("gag", call.get("groupId"), memberOf(ownGroup(store, call), call.get("userId")), false);
            return null;
        });
        server.on("Rongyun/dismissgroup", call -> {
            ownGroup(store, call);
            store.kind("group").remove(call.get("groupId"));
            return null;
        });
        server.on("Rongyun/quitgroup", call -> {
            Map<String, Object> group = group(store, call);
            if (call.get("userId").equals(group.get("owner"))) throw refuse("群主不能退出群聊，请解散群聊");
            members(group).remove(memberOf(group, call.get("userId")));
            return null;
        });
        server.on("rongyun/editgonggao", call -> {
            ownGroup(store, call).put("gonggao", call.get("gonggao"));
            return null;
        });
        server.on("rongyun/groupgonggao", call -> {
            Map<String, Object> group = group(store, call);
            return map("userId", group.get("owner"), "gonggao", group.getOrDefault("gonggao", ""));
        });
        server.on("rongyun/grouptip", call -> {
            Store.User user = call.requireUser();
            Map<String, Object> company = store.record("company", user.id);
            call.extras.put("tip", "");
            call.extras.put("jinyan", 0);
            return company == null ? null : map("comname", company.get("comname"), "address", company.getOrDefault("txtaddress", ""));
        });

        // Chat partners: token, info, blocks, permissions, mute
        server.on("rongyun/getusertoken", call -> {
            Store.User user = call.requireUser();
            call.extras.put("userId", user.id);
            call.extras.put("token", user.id + "@" + user.token);
            return null;
        });
        server.on("rongyun/getdcinfo2", call -> {
            Store.User other = store.userById(call.get("user_id"));
            if (other == null) throw refuse("用户不存在");
            // The peer's resume ids once it has reached the asking recruiter; every client here can exchange WeChat
            Map<String, Object> applied = appliedJob(store, other.id, call.get("user_id_self"));
            return map("nicname", other.profile.get("nicname"), "face", other.profile.getOrDefault("face", ""),
                    "aidaili", store.marked("aiproxy", other.id, call.get("user_id_self")) ? "1" : "0",
                    "tables_id", applied == null ? "" : other.id, "person_id", applied == null ? "" : other.id, "get_weixin", 1);
        });
        server.on("rongyun/isblack", call -> {
            call.extras.put("isblack", store.marked("black", call.requireUser().id, call.get("touser_id")) ? 1 : 0);
            return null;
        });
        server.on("rongyun/siliaoper3", call -> {
            Store.User user = call.requireUser();
            if (store.marked("black", call.get("touser_id"), user.id)) throw refuse("对方已将您拉黑");
            store.mark("goutong", user.id, call.get("touser_id"), true); // the Me page counts whom the user chatted with
            Map<String, Object> resume = store.record("resume", user.id);
            call.extras.put("getmsg", 1);
            call.extras.put("tables_id", resume == null ? "" : user.id);
            call.extras.put("person_id", resume == null ? "" : user.id);
            // A recruiter chatting with a seeker whose resume has reached them may invite (mianshi) and hire (luyong)
            String peer = call.get("touser_id");
            Map<String, Object> applied = appliedJob(store, peer, user.id);
            if (applied != null) {
                boolean invited = store.list("interview").stream().anyMatch(i -> user.id.equals(i.get("user_id")) && peer.equals(i.get("tables_id")));
                call.extras.put("mianshi", map("jobs_id", applied.get("jobs_id"), "wantjob_id", applied.get("jobs_id") + "-" + peer,
                        "tables_id", peer, "person_id", peer, "pname", store.record("resume", peer).get("p_name"),
                        "is_mianshi", invited ? 1 : 0, "str", invited ? "已发面试" : "面试邀请", "mobile", "", "is_look", ""));
                call.extras.put("luyong", map("jobs_id", applied.get("jobs_id"), "tables_id", peer, "person_id", peer, "str_luyong", "录用"));
            }
            return null;
        });
        server.on("rongyun/siliao2", call -> map("n", 1, "istab", 1));
        server.on("rongyun/isjinyan", call -> {
            Map<String, Object> mute = store.record("mute", call.get("user_id"));
            boolean muted = mute != null && ((java.time.LocalDateTime) mute.get("until")).isAfter(java.time.LocalDateTime.now());
            return map("str", muted ? "您已被禁言至" + mute.get("until").toString().replace('T', ' ') : "");
        });
        server.on("rongyun/jinyanmsg", call -> {
            call.requireUser();
            long mins = call.get("mins").matches("\\d+") ? Long.parseLong(call.get("mins")) : 0;
            store.put("mute", call.get("user_id"), map("until", java.time.LocalDateTime.now().plusMinutes(mins).withNano(0)));
            return null;
        });
        server.on("rongyun/addbeizhu", call -> {
            Store.User user = call.requireUser();
            store.put("chatremark", user.id + ":" + call.get("touser_id"), map("user_id", user.id, "content", call.get("content")));
            return null;
        });
        server.on("rongyun/imgalert", call -> null);
        for (String path : Arrays.asList("rongyun/upjoblastdate", "rongyun/weixintx", "rongyun/siliaoact1", "rongyun/unsettabs")) {
            server.on(path, call -> null);
        }

        // Jobs in chat: the partner's jobs, applying from chat, contact card, new-job notice
        server.on("rongyun/isjoblist", call -> {
            List<Object> jobs = new ArrayList<>();
            for (Map<String, Object> job : store.list("job")) {
                if (call.get("job7733_id").equals(job.get("job7733_id"))) {
                    jobs.add(map("jobs_id", job.get("jobs_id"), "apply_post", job.get("jobname"), "job_groupname", job.get("jobname"),
                            "address", job.getOrDefault("work_address", ""), "zbx", job.getOrDefault("zbx", ""), "zby", job.getOrDefault("zby", "")));
                }
            }
            return jobs;
        });
        server.on("rongyun/getjobinfo", call -> {
            List<Map<String, Object>> jobs = store.owned("job", call.get("user_id"));
            return jobs.isEmpty() ? null : map("jobname", jobs.get(jobs.size() - 1).get("jobname"));
        });
        server.on("rongyun/towantjob", call -> {
            Store.User user = call.requireUser();
            List<Map<String, Object>> jobs = store.owned("job", call.get("touser_id"));
            if (jobs.isEmpty()) throw refuse("对方暂无在招职位");
            String jobId = (String) jobs.get(jobs.size() - 1).get("jobs_id");
            store.mark("apply", user.id, jobId, true);
            call.extras.put("jobs_id", jobId);
            call.extras.put("wantjob_id", jobId + "-" + user.id);
            return null;
        });
        server.on("index/appuserinfo2", call -> {
            Map<String, Object> job = Endpoints.job(store, call);
            Store.User owner = store.userById((String) job.get("user_id"));
            return map("user_id", owner.id, "nicname", owner.profile.get("nicname"), "nicface", owner.profile.getOrDefault("face", ""),
                    "sex", owner.profile.getOrDefault("sex", ""), "online", 0);
        });
        server.on("rongyun/msgnewjob", call -> {
            List<Map<String, Object>> jobs = store.list("job");
            if (jobs.isEmpty()) return null;
            Map<String, Object> job = jobs.get(jobs.size() - 1);
            return map("title", "新职位", "list_title", "新职位", "content", job.get("jobname"), "time", job.get("job_lastdate"),
                    "first_id", job.get("jobs_id"), "job7733_id", job.get("job7733_id"));
        });
        server.on("rongyun/msgtop", call -> {
            call.extras.put("to_page", "");
            return call.get("id").isEmpty() ? EndpointsConfig.PINNED_NOTICES : null;
        });
        server.on("apito/outpertables2", call -> {
            Store.User user = call.requireUser();
            Map<String, Object> resume = store.record("resume", user.id);
            call.extras.put("fujian", store.owned("attach", user.id));
            call.extras.put("file_max", 5);
            return resume == null ? null : map("tables_id", user.id, "person_id", user.id, "p_name", resume.get("p_name"),
                    "photo", resume.getOrDefault("p_photo", ""));
        });

        // Auto-replies: answers to the quick questions, per job
        server.on("rongyun/setanswerlist", call -> {
            // The job asked for, else the recruiter's newest: the app takes its id from joblist by job_name
            List<Map<String, Object>> own = store.owned("job", call.requireUser().id);
            Map<String, Object> job = !call.get("jobs_id").isEmpty() ? store.record("job", call.get("jobs_id")) : own.isEmpty() ? null : own.get(own.size() - 1);
            String jobId = job == null ? call.get("jobs_id") : (String) job.get("jobs_id");
            List<Object> answers = new ArrayList<>();
            for (Object question : EndpointsConfig.QUICK_QUESTIONS) {
                Map<String, Object> answer = store.record("answer", jobId + ":" + ((Map<?, ?>) question).get("id"));
                answers.add(map("id", ((Map<?, ?>) question).get("id"), "wenti", ((Map<?, ?>) question).get("wenti"),
                        "answer", answer == null ? "" : answer.get("answer")));
            }
            call.extras.put("joblist", EndpointsResume.companyJobs(store, call.user.id));
            call.extras.put("job_name", job == null ? "" : job.get("jobname"));
            return answers;
        });
        server.on("rongyun/setanswer", call -> saveAnswer(store, call, call.get("jobs_id"), call.get("id"), call.get("content")));
        server.on("rongyun/setanswersave", call -> {
            List<Map<String, Object>> items;
            try {
                items = server.json.readValue(call.require("json_str", "请填写回复内容"), new TypeReference<List<Map<String, Object>>>() { });
            } catch (java.io.IOException e) {
                throw refuse("回复内容格式错误");
            }
            for (Map<String, Object> item : items) {
                saveAnswer(store, call, call.get("jobs_id"), String.valueOf(item.get("id")),
                        String.valueOf(item.getOrDefault("answer", item.getOrDefault("content", ""))));
            }
            return null;
        });
        server.on("rongyun/delanswer", call -> {
            store.kind("answer").remove(call.get("jobs_id") + ":" + call.get("id"));
            return null;
        });
        server.on("rongyun/getanswer", call -> {
            List<Object> answers = new ArrayList<>();
            for (Map<String, Object> answer : store.list("answer")) {
                if (call.get("job7733_id").equals(answer.get("job7733_id"))) answers.add(map("id", answer.get("id"), "answer", answer.get("answer")));
            }
            return answers;
        });

        // Phrases ("常用语") of the user
        server.on("rongyun/msgwordlist", call -> EndpointsJobs.keywords(store, "msgword", call.requireUser().id));
        server.on("rongyun/msgwordsave", call -> {
            List<String> words = EndpointsJobs.keywords(store, "msgword", call.requireUser().id);
            String content = call.require("content", "请输入常用语");
            if (content.startsWith("[")) {
                try {
                    List<String> list = server.json.readValue(content, new TypeReference<List<String>>() { });
                    words.clear();
                    words.addAll(list);
                } catch (java.io.IOException e) {
                    throw refuse("常用语格式错误");
                }
            } else if (!words.contains(content)) {
                words.add(content);
            }
            return null;
        });

        // AI proxy: the partner's AI answers for this user until removed
        server.on("aicontent/addaidaili", call -> {
            Store.User user = call.requireUser();
            store.mark("aiproxy", user.id, call.get("touser_id"), true);
            call.extras.put("is_aidaili", "1");
            call.extras.put("message_txt", "AI代聊已开启");
            return null;
        });
        server.on("aicontent/delaidaili", call -> {
            store.mark("aiproxy", call.requireUser().id, call.get("touser_id"), false);
            return null;
        });
        server.on("aicontent/delaidailiall", call -> {
            Store.User user = call.requireUser();
            store.marks.getOrDefault("aiproxy", java.util.Collections.emptySet()).removeIf(mark -> mark.startsWith(user.id + ":"));
            return null;
        });
        server.on("aicontent/baseinfo", call -> {
            call.extras.put("self_daili", store.marked("aiproxy", call.get("user_id"), call.get("touser_id")) ? 1 : 0);
            call.extras.put("jobs_id", call.get("jobs_id"));
            return "";
        });
        server.on("rongyun/aimsginfo", call -> map("tip_txt", "", "aidaili_txt", "", "to_pay", 0));
        server.on("aicontent/aisendmsg", call -> EndpointsConfig.raw(call, "您好，" + call.get("jobname") + "的岗位还在招聘，欢迎详细沟通。"));
        server.on("aicontent/sotabsendmsg", call -> EndpointsConfig.raw(call, call.get("content")));

        // Punch-in (attendance) by mobile
        server.on("jydaka/index", call -> {
            Store.User user = store.userByMobile(call.get("mobile"));
            if (user == null) throw refuse("该手机号未注册");
            Map<String, Object> last = store.record("punch", user.id);
            Map<String, Object> company = punchCompany(store, user);
            if (company == null) throw refuse("您还没有加入打卡的企业");
            return map("id", user.id, "pname", user.profile.get("nicname"), "isdaka", last == null ? 0 : 1,
                    "dktimelast", last == null ? "" : last.get("time"), "ctime", System.currentTimeMillis() / 1000, "link", new ArrayList<>(),
                    "com_id", company.get("job7733_id"), "comname", company.get("comname"), "com_x", company.getOrDefault("zb_x", ""),
                    "com_y", company.getOrDefault("zb_y", ""), "dakadis", company.getOrDefault("dakadis", "500"));
        });
        server.on("jydaka/dakaact", call -> {
            if (store.userById(call.get("dkuser_id")) == null) throw refuse("用户不存在");
            store.put("punch", call.get("dkuser_id"), map("time", String.valueOf(System.currentTimeMillis() / 1000), "x", call.get("x"), "y", call.get("y"), "address", call.get("address")));
            call.extras.put("dtime", System.currentTimeMillis() / 1000);
            return null;
        });
        server.on("jydaka/gettuisong", call -> map("gettuisong", "1".equals(store.kind("punchnotify").getOrDefault(call.get("mobile"), map()).get("status")) ? 1 : 0));
        // The app sends the reminder's state before the tap (status 0 when it is switched on): the tap flips it.
        server.on("jydaka/settuisong", call -> {
            String status = "1".equals(call.get("status")) ? "0" : "1";
            store.put("punchnotify", call.get("mobile"), map("status", status));
            return map("gettuisong", Integer.parseInt(status));
        });
    }

    /** The recruiter's newest job that the seeker applied to or sent a resume for, if the seeker has a resume. */
    static Map<String, Object> appliedJob(Store store, String seekerId, String recruiterId) {
        List<Map<String, Object>> jobs = store.owned("job", recruiterId);
        for (int i = jobs.size() - 1; i >= 0 && store.record("resume", seekerId) != null; i--) {
            if (store.marked("apply", seekerId, (String) jobs.get(i).get("jobs_id"))) return jobs.get(i);
        }
        return null;
    }

    /** The company the user punches in at: the one they joined, else their own; its place (zb_x, zb_y) and range. */
    static Map<String, Object> punchCompany(Store store, Store.User user) {
        return store.record("company", String.valueOf(user.profile.getOrDefault("job7733_id", user.id)));
    }

    static Map<String, Object> group(Store store, Call call) throws Refusal {
        Map<String, Object> group = store.record("group", call.get("groupId"));
        if (group == null) throw refuse("群组不存在");
        return group;
    }

    /** The group, if the signed-in user (or the userId sent as the operator) owns it. */
    static Map<String, Object> ownGroup(Store store, Call call) throws Refusal {
        Map<String, Object> group = group(store, call);
        if (!call.requireUser().id.equals(group.get("owner"))) throw refuse("只有群主可以操作");
        return group;
    }

    @SuppressWarnings("unchecked")
    static List<Object> members(Map<String, Object> group) {
        return (List<Object>) group.get("members");
    }

    static String memberOf(Map<String, Object> group, String userId) throws Refusal {
        if (!members(group).contains(userId)) throw refuse("该用户不在群内");
        return userId;
    }

    static Object saveAnswer(Store store, Call call, String jobId, String questionId, String answer) throws Refusal {
        Map<String, Object> job = EndpointsJobs.ownJob(store, call, jobId);
        store.put("answer", jobId + ":" + questionId, map("id", questionId, "jobs_id", jobId, "job7733_id", job.get("job7733_id"), "answer", answer));
        return null;
    }
}
