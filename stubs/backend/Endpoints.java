/*
 * Part of the backend stand-in (see BackendServer): the endpoints of the app's main jobs, with
 * the field names of the app's module.* classes. Accounts register on their first SMS sign-in;
 * what the app posts is kept in the Store and comes back in the lists and details that read it.
 */
package backend;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import backend.BackendServer.Call;
import backend.BackendServer.Refusal;

class Endpoints {
    /** Endpoints the app calls before it can sign: the server time and file reads. */
    static final Set<String> UNSIGNED_PATHS = new HashSet<>(Arrays.asList("dylink/tstamp"));

    private static final Random RANDOM = new Random();

    static void register(BackendServer server) {
        Store store = server.store;

        server.on("dylink/tstamp", call -> map("time", System.currentTimeMillis() / 1000));

        // Accounts
        server.on("login/sendcode", call -> {
            String mobile = call.get("mobile").isEmpty() ? call.get("upmobile") : call.get("mobile");
            if (!mobile.matches("1\\d{10}")) throw new Refusal(BackendServer.REFUSED, "请输入正确的手机号码");
            String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
            store.smsCodes.put(mobile, code);
            BackendServer.LOG.info("SMS code for " + mobile + ": " + code);
            return null;
        });
        server.on("login", call -> {
            String mobile = call.require("mobile", "请输入手机号码");
            checkSmsCode(store, mobile, call.get("scode"));
            return user(store.signIn(store.register(mobile)));
        });
        server.on("login/pwdlogin", call -> {
            Store.User user = store.userByMobile(call.require("mobile", "请输入手机号码"));
            if (user == null || user.password.isEmpty() || !user.password.equals(call.get("password"))) {
                throw new Refusal(BackendServer.REFUSED, "手机号或密码错误");
            }
            return user(store.signIn(user));
        });
        server.on("checklogin", call -> {
            Store.User user = store.userById(call.get("user_id"));
            if (user == null || !user.secret.equals(call.get("password"))) {
                throw new Refusal(BackendServer.REFUSED, "登录已失效，请重新登录");
            }
            return user(store.signIn(user));
        });
        server.on("index/loginout", call -> {
            call.requireUser().token = "";
            return null;
        });
        server.on("info/modifypassword", call -> {
            Store.User user = store.userByMobile(call.require("mobile", "请输入手机号码"));
            if (user == null) throw new Refusal(BackendServer.REFUSED, "该手机号未注册");
            checkSmsCode(store, user.mobile, call.get("scode"));
            user.password = call.require("newpwd", "请输入新密码");
            // The session goes on: the app keeps the token the reply gives (ModifyPasswordTo.token).
            call.extras.put("token", user.token);
            return null;
        });
        server.on("info", call -> {
            Store.User user = call.requireUser();
            Map<String, Object> info = user(user);
            info.put("renzheng_ok", "0");
            return info;
        });
        server.on("info/saveinfo", call -> {
            Store.User user = call.requireUser();
            for (String field : Arrays.asList("nicname", "face", "sex", "signcontent", "pyear", "tabname", "comname")) {
                if (call.params.containsKey(field)) user.profile.put(field, call.get(field));
            }
            // The profile screen sends the signature as htcontent.
            if (call.params.containsKey("htcontent")) user.profile.put("signcontent", call.get("htcontent"));
            return user(user);
        });
        server.on("info/getrenzheng", call -> {
            // The user asked about: at sign-in the app asks before the new session's token is sent.
            Store.User user = call.get("user_id") == null ? null : store.userById(call.get("user_id"));
            if (user == null) user = call.requireUser();
            // The resume and company ids make the user a seeker and a recruiter (RenZhengBean).
            return map("renzheng", "0", "tabname", user.profile.getOrDefault("tabname", ""),
                    "comname", user.profile.getOrDefault("comname", ""),
                    "tables_id", store.record("resume", user.id) == null ? "0" : user.id,
                    "person_id", store.record("resume", user.id) == null ? "0" : user.id,
                    "job7733_id", store.record("company", user.id) == null ? "0" : user.id);
        });

        // Jobs: post, manage, list, detail, favourite, apply
        server.on("jobsmanage/add3", call -> {
            Store.User user = call.requireUser();
            // The post form names the job apply_post and its description requirement.
            String jobname = call.require(call.params.containsKey("apply_post") ? "apply_post" : "jobname", "请填写职位名称");
            String id = call.get("jobs_id").isEmpty() ? store.nextId() : call.get("jobs_id");
            Map<String, Object> job = new LinkedHashMap<>(call.params);
            job.keySet().removeAll(Arrays.asList("token", "tstamp", "sign"));
            job.put("jobs_id", id);
            job.put("jobname", jobname);
            job.put("user_id", user.id);
            job.put("job7733_id", call.get("job7733_id").isEmpty() ? user.id : call.get("job7733_id"));
            job.put("job_lastdate", now());
            // job_enddate is the days the job is shown for, counted from today.
            job.put("job_daysfrom", LocalDate.now().toString());
            store.put("job", id, job);
            return map("jobs_id", id, "is_yyzz", 0);
        });
        server.on("jobsmanage/jobslist", call -> {
            Store.User user = call.requireUser();
            // Tabs by act: "" jobs being recruited, "my" all of mine, "stop" stopped, "gq" expired (none kept).
            List<Object> items = new ArrayList<>();
            int shownCount = 0, stopped = 0;
            for (Map<String, Object> job : store.owned("job", user.id)) {
                boolean shown = !"0".equals(String.valueOf(job.get("job_show")));
                if (shown) shownCount++;
                else stopped++;
                String act = call.get("act");
                if (act.equals("gq") || act.equals("stop") && shown || act.isEmpty() && !shown) continue;
                if (!String.valueOf(job.get("jobname")).contains(call.get("wd"))) continue;
                items.add(map("jobs_id", job.get("jobs_id"), "job7733_id", job.get("job7733_id"), "apply_post", job.get("jobname"),
                        "jobstr", job.get("jobname"), "job_salary", job.getOrDefault("job_salary", ""),
                        "user_id", user.id, "job_show", shown ? 1 : 0, "logintime", job.get("job_lastdate"),
                        "job_enddate", job.getOrDefault("job_enddate", ""), "shengyu", EndpointsJobs.endDays(job),
                        "hbstr", job.getOrDefault("work_address", ""), "hbtrmore", job.getOrDefault("work_address", "")));
            }
            // The company as the posters print it: its contact (else the account's name and number) and its page's address.
            Map<String, Object> company = store.record("company", user.id);
            Map<String, Object> info = company == null ? map() : company;
            return map("msgList", items, "myjob_num", shownCount + stopped, "alljob_num", shownCount,
                    "stopjob_num", stopped, "gq_num", 0, "act", call.get("act"), "wd", call.get("wd"),
                    "pages", map("total", items.size(), "page", 1, "all_page", 1),
                    "is_shenhe", EndpointsSocial.certified(store, user.id), "txtmem_name", info.getOrDefault("comname", ""),
                    "linkman", info.getOrDefault("linkman", user.profile.getOrDefault("nicname", "")),
                    "linktel", info.getOrDefault("linktel", user.mobile), "txtaddress", info.getOrDefault("txtaddress", ""),
                    "logo_url", info.getOrDefault("logo_url", ""), "qrcode", company == null ? "" : EndpointsJobs.companyUrl(user.id));
        });
        server.on("index/jobsapi4", call -> {
            List<Object> posts = new ArrayList<>();
            for (Map<String, Object> job : EndpointsJobs.page(call, EndpointsJobs.search(store, call))) posts.add(EndpointsJobs.jobItem(store, job));
            call.extras.put("page_id", "");
            call.extras.put("job_lastdate", "");
            call.extras.put("pszie", EndpointsJobs.PAGE_SIZE); // the home feed's HomeListTo spells it so
            return posts;
        });
        server.on("jobinfo/jobview3", call -> {
            Map<String, Object> job = job(store, call);
            Map<String, Object> detail = new LinkedHashMap<>();
            // The description (with its phone numbers, which the app links) and the benefits' names.
            List<Object> fuli = new ArrayList<>();
            for (Object boon : (List<?>) post(job).get("job_fuli")) fuli.add(((Map<?, ?>) boon).get("txt"));
            detail.put("jobinfo", map("content", job.getOrDefault("requirement", ""), "fuli", fuli));
            Map<String, Object> company = store.record("company", String.valueOf(job.get("job7733_id")));
            // info1's content is the line under the job's name: where the job is.
            detail.put("info1", map("jobs_id", job.get("jobs_id"), "job7733_id", job.get("job7733_id"), "jobname", job.get("jobname"),
                    "job_salary", job.getOrDefault("job_salary", ""), "content", job.getOrDefault("work_address", ""),
                    "work_address", job.getOrDefault("work_address", ""), "job_group", job.getOrDefault("job_group", "")));
            String comname = company == null ? "" : String.valueOf(company.get("comname"));
            // Without a logo the app shows logo_txt in its place: the company name's first character.
            detail.put("info2", map("comname", comname, "industry", company == null ? "" : company.getOrDefault("industry", ""),
                    "logo_url", company == null ? "" : company.getOrDefault("logo_url", ""), "logo_txt", comname.isEmpty() ? "" : comname.substring(0, 1)));
            detail.put("contact", contact(store, job));
            // Comments on the job are open; the report reasons are the server's list.
            detail.put("pl_show", "1");
            List<Object> reasons = new ArrayList<>();
            for (String reason : EndpointsConfig.REPORT_REASONS) reasons.add(map("txt", reason, "val", reason));
            detail.put("tousu_list", reasons);
            detail.put("tousu_list_map", map("title", "投诉职位", "data", reasons));
            detail.put("toudi", call.user != null && store.marked("apply", call.user.id, (String) job.get("jobs_id")) ? "1" : "0");
            detail.put("title", job.get("jobname"));
            detail.put("content", job.getOrDefault("requirement", ""));
            detail.put("job7733_id", job.get("job7733_id"));
            detail.put("job_salary", job.getOrDefault("job_salary", ""));
            detail.put("user_id_job", job.get("user_id"));
            detail.put("is_self", call.user != null && call.user.id.equals(job.get("user_id")) ? "1" : "0");
            detail.put("shoucang", call.user != null && store.marked("favorite", call.user.id, (String) job.get("jobs_id")) ? 1 : 0);
            detail.put("job_show", "1");
            // The job's page on the site, in the form the app's link router opens as a job.
            detail.put("job_url", "https://m.jobsite.example/jobv?job7733_id=" + job.get("job7733_id") + "&jobs_id=" + job.get("jobs_id"));
            return detail;
        });
        server.on("jobinfo/shoucang", call -> {
            Store.User user = call.requireUser();
            String id = (String) job(store, call).get("jobs_id");
            boolean set = store.mark("favorite", user.id, id, !store.marked("favorite", user.id, id));
            return map("shoucang", set ? 1 : 0);
        });
        server.on("jobinfo/wantjob", call -> {
            Store.User user = call.requireUser();
            String id = (String) job(store, call).get("jobs_id");
            if (store.marked("apply", user.id, id)) throw new Refusal(BackendServer.REFUSED, "您已投递过该职位");
            store.mark("apply", user.id, id, true);
            return map("wantjob_id", id + "-" + user.id, "p_name", user.profile.getOrDefault("nicname", ""),
                    "photo", user.profile.getOrDefault("face", ""), "tips", "投递成功");
        });

        // Resume and company
        server.on("tabsmanage/perinfosave", call -> {
            call.require("p_name", "请填写姓名");
            return EndpointsResume.saveResume(store, call);
        });
        server.on("jobsmanage/companysave", call -> {
            Store.User user = call.requireUser();
            String comname = call.require(call.params.containsKey("txtmem_name") ? "txtmem_name" : "comname", "请填写公司名称");
            Map<String, Object> company = new LinkedHashMap<>(call.params);
            company.keySet().removeAll(Arrays.asList("token", "tstamp", "sign"));
            company.put("job7733_id", user.id);
            company.put("comname", comname);
            company.put("user_id", user.id);
            store.put("company", user.id, company);
            user.profile.put("comname", comname);
            return map("job7733_id", user.id);
        });

        // Dynamics: publish, list, like, comment, delete
        server.on("compose/index3", call -> {
            Store.User user = call.requireUser();
            String content = call.require("htcontent", "请输入动态内容");
            if (EndpointsSocial.paysForDynamic(store, user)) { // past today's free dynamics: one point (compose/zhutipower1's n)
                Map<String, Object> wallet = EndpointsJobs.wallet(store, user);
                int points = (int) wallet.get("allpoint");
                if (points < 1) throw EndpointsSocial.refusal("今日免费发布次数已用完，点数不足", "buy_point");
                wallet.put("allpoint", points - 1);
            }
            String id = store.nextId();
            // f is the chosen type's id; its title goes with it, as the lists show a typed dynamic's tag.
            String title = "";
            for (Object type : EndpointsConfig.DYNAMIC_TYPES) {
                if (((Map<?, ?>) type).get("id").equals(call.get("f"))) title = (String) ((Map<?, ?>) type).get("title");
            }
            store.put("dynamic", id, map("ht_id", id, "user_id", user.id, "htcontent", content,
                    "nicname", user.profile.getOrDefault("nicname", ""), "face", user.profile.getOrDefault("face", ""),
                    "address", call.get("address"), "zbx", call.get("zbx"), "zby", call.get("zby"), "addtime", now(),
                    "f", call.get("f"), "title", title, "piclist", EndpointsSocial.pictures(server, call.get("imageNameArr[]")),
                    "imageUrl", call.get("imageUrl"), "videoId", call.get("videoId")));
            call.extras.put("ht_id", id);
            return null;
        });
        server.on("index/htlist9", call -> {
            List<Object> posts = new ArrayList<>();
            for (Map<String, Object> dynamic : EndpointsJobs.firstPage(call) ? store.list("dynamic") : List.<Map<String, Object>>of()) {
                // Searched words, and no dynamics of users this user blocked.
                if (!EndpointsJobs.matches(dynamic, call.get("wd"), "htcontent", "nicname", "address")) continue;
                if (call.user != null && store.marked("black", call.user.id, String.valueOf(dynamic.get("user_id")))) continue;
                posts.add(0, EndpointsSocial.dynamicPost(store, call, dynamic));
            }
            double[] here = EndpointsJobs.point(call.get("zbx"), call.get("zby"));
            posts.sort(Comparator.comparingDouble(post -> rank((Map<?, ?>) post, call.get("types"), here)));
            call.extras.put("point", EndpointsSocial.HOT_POINTS); // what promoting one's dynamic costs
            return map("data", posts, "pages", 1, "wd", call.get("wd"));
        });
        server.on("index/addzan", call -> {
            Store.User user = call.requireUser();
            String id = call.require("ht_id", "动态不存在");
            if (store.record("dynamic", id) == null) throw new Refusal(BackendServer.REFUSED, "动态不存在");
            store.mark("like", user.id, id, !"0".equals(call.get("addzan")));
            return map("zan_num", store.markCount("like", id));
        });
        server.on("zanpl/addreply", call -> {
            Store.User user = call.requireUser();
            String htId = call.require("ht_id", "动态不存在");
            if (store.record("dynamic", htId) == null) throw new Refusal(BackendServer.REFUSED, "动态不存在");
            String content = call.require("hfcontent", "请输入评论内容");
            String id = store.nextId();
            return store.put("comment", id, map("hf_id", Integer.parseInt(id), "ht_id", Integer.parseInt(htId),
                    "user_id", Integer.parseInt(user.id), "nicname", user.profile.getOrDefault("nicname", ""),
                    "hfcontent", content, "hf_hf_id", call.get("hf_hf_id"), "addtime", now()));
        });
        server.on("zanpl/delreply", call -> {
            Store.User user = call.requireUser();
            Map<String, Object> comment = store.record("comment", call.get("hf_id"));
            if (comment == null || !String.valueOf(comment.get("user_id")).equals(user.id)) {
                throw new Refusal(BackendServer.REFUSED, "评论不存在");
            }
            store.kind("comment").remove(call.get("hf_id"));
            return null;
        });
        server.on("addfriends/deldt", call -> {
            Store.User user = call.requireUser();
            Map<String, Object> dynamic = store.record("dynamic", call.get("ht_id"));
            if (dynamic == null || !user.id.equals(dynamic.get("user_id"))) throw new Refusal(BackendServer.REFUSED, "动态不存在");
            store.kind("dynamic").remove(call.get("ht_id"));
            return null;
        });

        // Groups
        server.on("Rongyun/creategroup", call -> {
            Store.User user = call.requireUser();
            String name = call.require("groupName", "请输入群名称");
            String id = store.nextId();
            Map<String, Object> group = map("groupId", id, "groupName", name, "owner", user.id);
            group.put("members", new ArrayList<>(Arrays.asList(user.id)));
            store.put("group", id, group);
            return map("groupId", id, "groupName", name);
        });
        server.on("Rongyun/groupusers2", call -> {
            Map<String, Object> group = store.record("group", call.get("groupId"));
            if (group == null) throw new Refusal(BackendServer.REFUSED, "群组不存在");
            List<Object> members = new ArrayList<>();
            for (Object memberId : (List<?>) group.get("members")) {
                Store.User member = store.userById((String) memberId);
                members.add(map("id", memberId, "nicname", member == null ? "" : member.profile.get("nicname"),
                        "qunzhu", memberId.equals(group.get("owner")) ? "1" : "0",
                        "jinyan", store.marked("gag", (String) group.get("groupId"), (String) memberId) ? "1" : "0"));
            }
            call.extras.put("groupName", group.get("groupName"));
            call.extras.put("membercount", members.size());
            call.extras.put("qunzhu", call.user != null && call.user.id.equals(group.get("owner")) ? 1 : 0);
            return members;
        });

        EndpointsConfig.register(server);
        EndpointsJobs.register(server);
        EndpointsResume.register(server);
        EndpointsSocial.register(server);
        EndpointsChat.register(server);
    }

    static void checkSmsCode(Store store, String mobile, String code) throws Refusal {
        String sent = store.smsCode(mobile);
        if (sent == null || !sent.equals(code.trim())) throw new Refusal(BackendServer.REFUSED, "验证码错误");
        store.smsCodes.remove(mobile);
    }

    static Map<String, Object> job(Store store, Call call) throws Refusal {
        Map<String, Object> job = store.record("job", call.get("jobs_id"));
        if (job == null) throw new Refusal(BackendServer.REFUSED, "该职位已删除");
        return job;
    }

    static List<Map<String, Object>> comments(Store store, String htId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> comment : store.list("comment")) {
            if (String.valueOf(comment.get("ht_id")).equals(htId)) list.add(comment);
        }
        return list;
    }

    /**
     * How to reach a job's recruiter (PostDetailContact): the job's department (its contact, phone
     * and place) if it has one, else the manager it names (job_lxr) or its publisher, at the job's
     * work address; link_com is the company's own contact, its publisher.
     */
    static Map<String, Object> contact(Store store, Map<String, Object> job) {
        Store.User owner = store.userById(String.valueOf(job.get("user_id")));
        Store.User manager = store.userById(String.valueOf(job.getOrDefault("job_lxr", "")));
        if (manager == null) manager = owner;
        Map<String, Object> dept = store.record("group_dept", String.valueOf(job.getOrDefault("job_group", "")));
        String name = manager == null ? "" : String.valueOf(manager.profile.getOrDefault("nicname", ""));
        String tel = manager == null ? "" : manager.mobile;
        Map<String, Object> contact = map("link", name, "linktel", tel,
                "link_com", owner == null ? "" : owner.profile.getOrDefault("nicname", ""), "linktel_com", owner == null ? "" : owner.mobile,
                "address", job.getOrDefault("work_address", ""), "zbx", job.getOrDefault("zbx", ""), "zby", job.getOrDefault("zby", ""),
                "zb_area", job.getOrDefault("work_address", ""), "showtel", "1", "hidshangquan", 0, "group_info", "");
        if (dept != null) {
            if (!"".equals(dept.getOrDefault("group_linkman", ""))) contact.put("link", dept.get("group_linkman"));
            if (!"".equals(dept.getOrDefault("group_tel", ""))) contact.put("linktel", dept.get("group_tel"));
            if (!"".equals(dept.getOrDefault("group_add", ""))) contact.put("address", dept.get("group_add"));
            contact.put("zbx", dept.getOrDefault("group_zbx", ""));
            contact.put("zby", dept.getOrDefault("group_zby", ""));
            contact.put("group_info", dept.getOrDefault("group_name", ""));
        }
        return contact;
    }

    /**
     * Where a dynamic goes in the dynamics tab (types) listing it, lowest first: 1100 (推荐) promoted ones, then the
     * most liked; 1000 the most commented; 400 (附近) the nearest to the request's point, those without a place last;
     * otherwise, as 300 (最新), newest first (ties keep that order).
     */
    static double rank(Map<?, ?> post, String types, double[] here) {
        double[] at = EndpointsJobs.point(post.get("zbx"), post.get("zby"));
        switch (types) {
            case "1100": return (post.containsKey("tohot") ? -1e9 : 0) - ((Number) post.get("zan")).doubleValue();
            case "1000": return -Double.parseDouble(String.valueOf(post.get("hf_num")));
            case "400": return here == null ? 0 : at == null ? Double.MAX_VALUE : EndpointsJobs.km(here, at);
            default: return 0;
        }
    }

    /** A job as the home feed's PostTo shows it: a job row is leixin 1 (the lists draw other values as headers and tips). */
    static Map<String, Object> post(Map<String, Object> job) {
        Map<String, Object> post = new LinkedHashMap<>(job);
        post.put("id", job.get("jobs_id"));
        post.put("leixin", 1);
        post.put("jobname_list", Arrays.asList(String.valueOf(job.get("jobname"))));
        List<Object> fuli = new ArrayList<>();
        for (String txt : String.valueOf(job.getOrDefault("job_fuli", "")).split(",")) if (!txt.isBlank()) fuli.add(map("txt", txt));
        post.put("job_fuli", fuli);
        return post;
    }

    /** The account as the app's UserTo reads it; its password is the secret that checklogin takes back. */
    static Map<String, Object> user(Store.User user) {
        Map<String, Object> map = new LinkedHashMap<>(user.profile);
        map.put("user_id", user.id);
        map.put("token", user.token);
        map.put("mobile", user.mobile);
        map.put("password", user.secret);
        map.putIfAbsent("renzheng", "0");
        return map;
    }

    /** What the app posted, without the request's own fields. */
    static Map<String, Object> fields(Call call) {
        Map<String, Object> record = new LinkedHashMap<>(call.params);
        record.keySet().removeAll(Arrays.asList("token", "tstamp", "sign"));
        return record;
    }

    static Refusal refuse(String msg) {
        return new Refusal(BackendServer.REFUSED, msg);
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
