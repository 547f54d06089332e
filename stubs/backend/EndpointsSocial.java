/*
 * Part of the backend stand-in (see BackendServer): the Me page and account extras, dynamics
 * beyond Endpoints' core (detail, comments, my lists, profile page, tags, editing), follows
 * (friends and fans), likes and comments about me, blocks, company colleagues and hiring counts.
 */
package backend;

import com.fasterxml.jackson.core.type.TypeReference;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Call;
import backend.BackendServer.Refusal;

import static backend.Endpoints.map;
import static backend.Endpoints.refuse;

class EndpointsSocial {
    static void register(BackendServer server) {
        Store store = server.store;

        // Account extras
        server.on("info", call -> {
            Store.User user = call.requireUser();
            Map<String, Object> info = Endpoints.user(user);
            info.put("renzheng_ok", certified(store, user.id));
            info.put("zhiwu", EndpointsConfig.POSITIONS);
            info.put("zhiwu_cur", user.profile.getOrDefault("zhiwu", ""));
            return info;
        });
        server.on("index/setzbxy", call -> {
            Store.User user = call.requireUser();
            user.profile.put("zbx", call.get("zbx"));
            user.profile.put("zby", call.get("zby"));
            return null;
        });
        server.on("info/modifymobile", call -> {
            Store.User user = call.requireUser();
            String mobile = call.require("mobile", "请输入手机号码");
            if (store.userByMobile(mobile) != null) throw refuse("该手机号已注册");
            Endpoints.checkSmsCode(store, mobile, call.get("scode"));
            store.usersByMobile.remove(user.mobile);
            user.mobile = mobile;
            store.usersByMobile.put(mobile, user);
            return null;
        });
        server.on("wxlogin", call -> {
            throw refuse("微信登录暂不可用，请使用验证码登录");
        });
        server.on("login/mobilelogin", call -> {
            throw refuse("一键登录暂不可用，请使用验证码登录");
        });
        // A web page signs a visitor in by mobile (the app calls it only when nobody is signed in);
        // the request's sign vouches for the number, as for the SMS sign-in, which registers it.
        server.on("login/weblogin", call -> {
            String mobile = call.require("mobile", "请输入手机号码");
            if (!mobile.matches("1\\d{10}")) throw refuse("请输入正确的手机号码");
            return Endpoints.user(store.signIn(store.register(mobile)));
        });
        server.on("info/renzhen", call -> null);
        server.on("info/unsetrenzhen", call -> {
            call.requireUser().profile.put("renzheng", "0");
            return null;
        });
        server.on("info/updateface", call -> face(server, call));
        server.on("info/saveface", call -> face(server, call));
        server.on("info/unlock", call -> null);
        server.on("info/shimingact", call -> {
            Store.User user = call.requireUser();
            call.require("name", "请填写真实姓名");
            if (!call.get("idcard").matches("\\d{17}[\\dXx]")) throw refuse("请填写正确的身份证号");
            Endpoints.checkSmsCode(store, user.mobile, call.get("code"));
            // The identity check is an outside service the stand-in hasn't got, so the state stays unverified.
            throw refuse("实名核验服务暂不可用，请稍后再试");
        });
        server.on("info/torenzheng", call -> {
            Map<String, Object> company = store.record("company", call.get("job7733_id"));
            if (company == null) throw refuse("请先注册企业");
            call.extras.put("comname", company.get("comname"));
            return null;
        });
        // A withdrawal (to Alipay: auth_code, to WeChat: code) takes the amount from the balance kept in the user's wallet.
        for (String path : Arrays.asList("tixianapi/index", "tixianapi/txweixin")) {
            server.on(path, call -> {
                Map<String, Object> wallet = EndpointsJobs.wallet(store, call.requireUser());
                BigDecimal balance = new BigDecimal(String.valueOf(wallet.getOrDefault("jybi", 0)));
                BigDecimal amount = call.get("jybi").matches("\\d+(\\.\\d{1,2})?") ? new BigDecimal(call.get("jybi")) : BigDecimal.ZERO;
                if (amount.signum() <= 0) throw refuse("请输入提现币");
                if (amount.compareTo(balance) > 0) throw refuse("可提现余额不足");
                call.require(path.endsWith("index") ? "auth_code" : "code", "授权失败，请重试");
                wallet.put("jybi", balance.subtract(amount));
                call.extras.put("msg", "提现成功");
                return null;
            });
        }

        // Me page
        server.on("info/getwo", call -> {
            Store.User user = call.requireUser();
            Map<String, Object> company = store.record("company", user.id);
            Map<String, Object> config = map("tables_id", store.record("resume", user.id) == null ? "" : user.id,
                    "tabname", user.profile.getOrDefault("tabname", ""), "job7733_id", company == null ? "" : user.id,
                    "comname", company == null ? "" : company.get("comname"), "renzheng", certified(store, user.id),
                    "is_dongtai", 1, "showtongshi", company == null ? 0 : 1,
                    "is_daka", EndpointsChat.punchCompany(store, user) == null ? 0 : 1); // the punch-in entry, as jydaka/index answers
            // The cards of the user's resume and company (their pages on the site), as the user has them.
            if (store.record("resume", user.id) != null) config.put("ucper", map("title", "我的简历", "url", "https://m.recruit.example/appperred/index/pid/" + user.id));
            if (company != null) config.put("uccom", map("title", "企业主页", "url", "https://m.recruit.example/appcomred/index/pid/" + user.id));
            return config;
        });
        server.on("info/getwoinfo", call -> {
            Store.User user = call.requireUser();
            Map<String, Object> resume = store.record("resume", user.id);
            Map<String, Object> company = store.record("company", user.id);
            int score = resume == null ? 0 : resumeScore(store, user.id);
            // A seeker who isn't a senior talent yet is offered the application.
            boolean gjrc = resume != null && resume.containsKey("gjrc");
            return map("perinfo", resume == null ? null : map("p_name", resume.get("p_name"), "p_photo", resume.getOrDefault("p_photo", ""),
                            "p_mobile", resume.getOrDefault("p_mobile", user.mobile), "p_show", resume.getOrDefault("p_show", "1"),
                            "tables_id", user.id, "person_id", user.id, "shiming", user.profile.getOrDefault("shiming", 0)),
                    "cominfo", company == null ? null : map("job7733_id", user.id, "txtmem_name", company.get("comname"),
                            "logo_url", company.getOrDefault("logo_url", ""), "zhiwu", user.profile.getOrDefault("zhiwu", ""), "viptype", "", "vip_date", "",
                            "flush", String.valueOf(EndpointsJobs.wallet(store, user).get("allpoint"))),
                    "gjrc_info", resume == null || gjrc ? map("is_gjrc", gjrc ? 1 : 0) : map("is_gjrc", 0, "gjrc_content", map("title", "申请高级人才",
                            "txt", "高级人才的简历优先推荐给企业", "content", "请简述您的工作经历和专长", "input", "")),
                    "source", new ArrayList<>(), "scoreinfo", score == 0 ? map("score", 0) : map("score", score, "txt1", "简历评分：", "txt2", score + "分"));
        });
        server.on("info/getwomsg3", call -> {
            Store.User user = call.requireUser();
            int applied = 0, jobComments = 0, interviews = 0, hires = 0;
            for (Map<String, Object> job : store.owned("job", user.id)) applied += store.markCount("apply", (String) job.get("jobs_id"));
            for (Map<String, Object> comment : store.list("jobcomment")) {
                Map<String, Object> job = store.record("job", String.valueOf(comment.get("jobs_id")));
                if (job != null && user.id.equals(job.get("user_id"))) jobComments++;
            }
            for (Map<String, Object> interview : store.list("interview")) if (user.id.equals(interview.get("tables_id"))) interviews++;
            for (Map<String, Object> hire : store.list("hire")) if (user.id.equals(hire.get("tables_id"))) hires++;
            long onShow = store.owned("job", user.id).stream().filter(job -> !"0".equals(String.valueOf(job.get("job_show")))).count();
            // The four counter slots (WoMenuTo): the seeker's 沟通过, 面试通知, 投递记录, 谁看过我 and the recruiter's
            // 收到简历, 沟通过, 邀请记录, 已查看简历. Showtype 2 counts noread into the Me tab's number, 1 shows a dot.
            int unseen = 0, pending = 0, mine = 0, sent = 0, looked = 0, chatted = 0;
            for (Map<String, Object> job : store.owned("job", user.id)) {
                for (Store.User other : store.usersById.values()) {
                    if (store.marked("apply", other.id, (String) job.get("jobs_id")) && !store.marked("looked", user.id, other.id)) unseen++;
                }
            }
            for (Map<String, Object> interview : store.list("interview")) {
                if (user.id.equals(interview.get("tables_id")) && "0".equals(String.valueOf(interview.get("qiandao")))) pending++;
                if (user.id.equals(interview.get("user_id"))) sent++;
            }
            for (Map<String, Object> job : store.list("job")) if (store.marked("apply", user.id, (String) job.get("jobs_id"))) mine++;
            for (Map<String, Object> resume : store.list("resume")) if (store.marked("looked", user.id, String.valueOf(resume.get("tables_id")))) looked++;
            for (Store.User other : store.usersById.values()) {
                if (store.marked("goutong", user.id, other.id) || store.marked("goutong", other.id, user.id)) chatted++;
            }
            List<Object> comMenu = Arrays.asList(counter(applied, 2, unseen), counter(chatted, 1, 0), counter(sent, 1, 0), counter(looked, 1, 0));
            List<Object> perMenu = Arrays.asList(counter(chatted, 1, 0), counter(interviews, 2, pending), counter(mine, 1, 0),
                    counter(store.markCount("looked", user.id), 1, 0));
            return map("commsg", map("want91Count", applied, "gqjobs", 0, "liuyanCount", jobComments, "menu", comMenu, "isshow_jobs", onShow),
                    "permsg", map("interview", interviews, "liuyan", comments(store, user.id).size(), "visit", store.markCount("looked", user.id),
                            "luyong", map("num", hires, "showtype", hires > 0 ? 1 : 0), "menu", perMenu, "ad_info", EndpointsConfig.AI_SEARCH_TOOL,
                            "p_show", store.record("resume", user.id) == null || "0".equals(store.record("resume", user.id).get("p_show")) ? 0 : 1));
        });
        server.on("info/showmenu6", call -> {
            List<Object> menu = new ArrayList<>(EndpointsConfig.MENU);
            if (!call.get("logintype").equals("com")) menu.add(EndpointsConfig.AI_SEARCH_TAB);
            return map("menu", menu, "show_fabu", 1, "submenu", new ArrayList<>(), "morelist", EndpointsConfig.areas());
        });
        server.on("info/indexmenu9", call -> map("menu", EndpointsConfig.HOME_MENU, "show_fabu", 1,
                "submenu", EndpointsConfig.submenu(call.get("logintype")), "morelist", EndpointsConfig.areas()));
        server.on("info/gettourl2", call -> map("tourl", call.get("url"), "webcount", 0));
        server.on("info/getfensi4", call -> map("msg_type", 0, "msgcc", fans(store, call.requireUser().id).size()));
        server.on("info/gethfrs", call -> {
            Store.User user = call.requireUser();
            int likes = 0;
            for (Map<String, Object> dynamic : store.owned("dynamic", user.id)) likes += store.markCount("like", (String) dynamic.get("ht_id"));
            int replies = comments(store, user.id).size();
            return map("fensi_all", fans(store, user.id).size(), "guanzhu_all", follows(store, user.id).size(),
                    "hfrs", replies, "zanrs", likes, "totle", replies + likes);
        });

        // Dynamics: detail, comments, my lists, tags, editing, profile page
        // The dynamic with a page of its comments: the first, or those after the last one shown (lastid_pl).
        server.on("index/detail2", call -> {
            Map<String, Object> dynamic = dynamic(store, call.get("ht_id"));
            Map<String, Object> post = dynamicPost(store, call, dynamic);
            List<Object> comments = new ArrayList<>();
            String last = call.get("lastid_pl").replaceFirst("^0$", "");
            boolean after = last.isEmpty();
            for (Map<String, Object> comment : Endpoints.comments(store, (String) dynamic.get("ht_id"))) {
                if (after && comments.size() < EndpointsJobs.PAGE_SIZE) comments.add(comment);
                after |= String.valueOf(comment.get("hf_id")).equals(last);
            }
            post.put("pl", comments);
            post.put("pagesize", EndpointsJobs.PAGE_SIZE);
            return post;
        });
        // A page of comments as detail2 pages them (0 or none is the first); toend 1 asks for those before the id.
        server.on("index/lymore", call -> {
            call.extras.put("isshow", 0);
            call.extras.put("pagesize", EndpointsJobs.PAGE_SIZE);
            List<Map<String, Object>> all = Endpoints.comments(store, call.get("ht_id"));
            String last = call.get("lastid_pl").replaceFirst("^0$", "");
            int at = last.isEmpty() ? -1 : all.stream().map(c -> String.valueOf(c.get("hf_id"))).toList().indexOf(last);
            if (!last.isEmpty() && at < 0) return List.of();
            if (call.get("toend").equals("1")) return all.subList(Math.max(0, at - EndpointsJobs.PAGE_SIZE), Math.max(0, at));
            return all.subList(at + 1, Math.min(all.size(), at + 1 + EndpointsJobs.PAGE_SIZE));
        });
        server.on("index/htlisttype2", call -> {
            List<Object> posts = new ArrayList<>();
            for (Map<String, Object> dynamic : EndpointsJobs.firstPage(call) ? store.list("dynamic") : List.<Map<String, Object>>of()) {
                if (call.get("f").isEmpty() || call.get("f").equals(dynamic.get("f"))) posts.add(0, dynamicPost(store, call, dynamic));
            }
            return map("data", posts, "pages", 1);
        });
        server.on("index/htlisttypecount", call -> {
            int count = 0, replies = 0;
            for (Map<String, Object> dynamic : store.list("dynamic")) {
                if (!call.get("f").equals(dynamic.get("f"))) continue;
                count++;
                replies += Endpoints.comments(store, (String) dynamic.get("ht_id")).size();
            }
            return map("ht_count", count, "hf_count", replies);
        });
        server.on("addfriends/mydtlist", call -> {
            List<Object> mine = new ArrayList<>();
            for (Map<String, Object> dynamic : EndpointsJobs.firstPage(call) ? store.owned("dynamic", call.requireUser().id) : List.<Map<String, Object>>of()) {
                Map<String, Object> item = new LinkedHashMap<>(dynamic);
                item.put("zan_num", store.markCount("like", (String) dynamic.get("ht_id")));
                item.put("zan", store.markCount("like", (String) dynamic.get("ht_id")));
                item.put("hf_num", String.valueOf(Endpoints.comments(store, (String) dynamic.get("ht_id")).size()));
                mine.add(0, item);
            }
            call.extras.put("all_page", 1);
            return mine;
        });
        // Promoting one's dynamic (it goes first in 推荐) spends HOT_POINTS of the points, for a certified company.
        server.on("addfriends/tohot", call -> {
            Store.User user = call.requireUser();
            Map<String, Object> dynamic = dynamic(store, call.get("ht_id"));
            if (!user.id.equals(dynamic.get("user_id"))) throw refuse("动态不存在");
            if (!"1".equals(certified(store, user.id))) throw refusal("提升热度需要认证企业", "renzheng");
            Map<String, Object> wallet = EndpointsJobs.wallet(store, user);
            int points = (int) wallet.get("allpoint");
            if (points < HOT_POINTS) throw refusal("点数不足，提升热度需要" + HOT_POINTS + "点", "buy_point");
            wallet.put("allpoint", points - HOT_POINTS);
            dynamic.put("tohot", Endpoints.now());
            call.extras.put("msg", "提升热度成功，扣除" + HOT_POINTS + "点");
            return null;
        });
        server.on("compose/edit", call -> {
            Map<String, Object> dynamic = dynamic(store, call.get("ht_id"));
            if (!call.requireUser().id.equals(dynamic.get("user_id"))) throw refuse("动态不存在");
            dynamic.put("htcontent", call.require("htcontent", "请输入动态内容"));
            for (String field : Arrays.asList("address", "zbx", "zby", "isdizhi")) {
                if (call.params.containsKey(field)) dynamic.put(field, call.get(field));
            }
            // imageNameArr is the JSON of the pictures kept, [{"photo_id", "url"}], or null for none.
            if (call.params.containsKey("imageNameArr")) {
                List<Map<String, Object>> kept;
                try {
                    kept = server.json.readValue(call.get("imageNameArr"), new TypeReference<List<Map<String, Object>>>() { });
                } catch (java.io.IOException e) {
                    throw refuse("图片格式错误");
                }
                List<String> urls = new ArrayList<>();
                if (kept != null) for (Map<String, Object> picture : kept) urls.add(String.valueOf(picture.get("url")));
                dynamic.put("piclist", pictures(server, String.join(",", urls)));
            }
            return null;
        });
        server.on("compose/chkfl2", call -> EndpointsConfig.DYNAMIC_TYPES);
        server.on("compose/zhutipower1", call -> {
            call.extras.put("types", EndpointsConfig.DYNAMIC_TYPES);
            call.extras.put("ismore", 0);
            // A user without membership (the stand-in sells none) posts FREE_DYNAMICS a day; past them rank 1 offers it
            // (开通会员，发布更多动态), and one more dynamic takes n of the user's points (point).
            Store.User user = call.user;
            int rank = user != null && paysForDynamic(store, user) ? 1 : 0;
            return map("n", 1, "istab", 1, "window", "0", "txt", "分享你的新鲜事", "tips", rank == 1 ? "今日免费发布次数已用完，继续发布需1点" : "",
                    "rank", rank, "point", user == null ? 0 : EndpointsJobs.wallet(store, user).get("allpoint"));
        });
        server.on("compose/checkarea", call -> {
            List<Object> places = new ArrayList<>();
            for (Map<String, Object> dynamic : store.owned("dynamic", call.requireUser().id)) {
                if (!"".equals(dynamic.getOrDefault("address", ""))) {
                    places.add(map("area", dynamic.get("address"), "zbx", dynamic.get("zbx"), "zby", dynamic.get("zby")));
                }
            }
            return places;
        });
        server.on("rongyun/liuyan", call -> map("n", 1, "istab", 1));
        server.on("index/userlist2", call -> {
            Store.User user = store.userById(call.get("user_id"));
            if (user == null) throw refuse("用户不存在");
            List<Object> posts = new ArrayList<>();
            for (Map<String, Object> dynamic : call.get("last_id").isEmpty() ? store.owned("dynamic", user.id) : List.<Map<String, Object>>of()) {
                posts.add(0, dynamicPost(store, call, dynamic));
            }
            Map<String, Object> company = store.record("company", user.id);
            return map("info", map("nicname", user.profile.get("nicname"), "face", user.profile.getOrDefault("face", ""),
                            "sex", user.profile.getOrDefault("sex", ""), "signcontent", user.profile.getOrDefault("signcontent", ""),
                            "comname", company == null ? "" : company.get("comname"), "job7733_id", company == null ? "" : user.id,
                            "tables_id", store.record("resume", user.id) == null ? "" : user.id,
                            "isguanzhu", call.user != null && store.marked("follow", call.user.id, user.id) ? 1 : 0,
                            "isblack", call.user != null && store.marked("black", call.user.id, user.id) ? "1" : "0"),
                    "data", posts, "ht_count", store.owned("dynamic", user.id).size(), "pages", 1);
        });
        server.on("index/online", call -> {
            call.extras.put("status", "0");
            return null;
        });

        // Follows: following someone makes them a friend; fans are those following me
        server.on("addfriends/index", call -> {
            Store.User user = call.requireUser();
            String friend = call.require("friend_id", "用户不存在");
            if (store.userById(friend) == null || friend.equals(user.id)) throw refuse("用户不存在");
            boolean on = store.mark("follow", user.id, friend, !store.marked("follow", user.id, friend));
            call.extras.put("ishide", 0);
            return map("id", on ? 1 : 0, "zan", on ? 1 : 0);
        });
        server.on("addfriends/friendlist", call -> {
            List<Object> list = new ArrayList<>();
            for (Store.User friend : EndpointsJobs.firstPage(call) ? follows(store, call.requireUser().id) : List.<Store.User>of()) {
                if (EndpointsJobs.matches(friend.profile, call.get("keyword"), "nicname")) list.add(person(friend, "friend_id"));
            }
            return list;
        });
        server.on("addfriends/fensilist", call -> {
            List<Object> list = new ArrayList<>();
            for (Store.User fan : EndpointsJobs.firstPage(call) ? fans(store, call.requireUser().id) : List.<Store.User>of()) {
                Map<String, Object> item = person(fan, "user_id");
                item.put("is_guanzhu", store.marked("follow", call.user.id, fan.id) ? 1 : 0);
                list.add(item);
            }
            return list;
        });
        server.on("addfriends/delfriend", call -> {
            store.mark("follow", call.requireUser().id, call.get("id"), false);
            return null;
        });
        server.on("addfriends/finduser", call -> {
            Store.User found = store.userByMobile(call.require("mobile", "请输入手机号码"));
            if (found == null) throw refuse("未找到该用户");
            Map<String, Object> item = person(found, "user_id");
            item.put("tables_id", store.record("resume", found.id) == null ? "" : found.id);
            item.put("job7733_id", store.record("company", found.id) == null ? "" : found.id);
            return item;
        });
        server.on("zanpl/blackname", call -> {
            Store.User user = call.requireUser();
            store.mark("black", user.id, call.get("user_bid"), !store.marked("black", user.id, call.get("user_bid")));
            return null;
        });

        // Comments and likes about me
        server.on("zanpl/plmy", call -> EndpointsJobs.firstPage(call) ? comments(store, call.requireUser().id) : List.of());
        server.on("zanpl/myplall", call -> EndpointsJobs.firstPage(call) ? comments(store, call.requireUser().id) : List.of());
        server.on("zanpl/mypl", call -> {
            List<Object> mine = new ArrayList<>();
            for (Map<String, Object> comment : EndpointsJobs.firstPage(call) ? store.list("comment") : List.<Map<String, Object>>of()) {
                if (String.valueOf(comment.get("user_id")).equals(call.requireUser().id)) mine.add(0, comment);
            }
            return mine;
        });
        // Likes by types: 1 those the user gave, 2 those the user's dynamics received, 3 both; user_id is who liked.
        server.on("zanpl/sendzan", call -> {
            Store.User user = call.requireUser();
            String types = call.get("types");
            List<Object> likes = new ArrayList<>();
            for (Map<String, Object> dynamic : EndpointsJobs.firstPage(call) ? store.list("dynamic") : List.<Map<String, Object>>of()) {
                String id = (String) dynamic.get("ht_id");
                boolean mine = user.id.equals(dynamic.get("user_id"));
                for (Store.User liker : store.usersById.values()) {
                    if (!store.marked("like", liker.id, id)) continue;
                    boolean given = liker.id.equals(user.id), received = mine && !given;
                    if (!(given && !types.equals("2") || received && !types.equals("1"))) continue;
                    likes.add(0, map("id", id + "-" + liker.id, "ht_id", id, "htcontent", dynamic.get("htcontent"),
                            "htuser_id", dynamic.get("user_id"), "user_id", liker.id, "nicname", liker.profile.get("nicname"),
                            "face", liker.profile.getOrDefault("face", ""), "sex", liker.profile.getOrDefault("sex", "")));
                }
            }
            call.extras.put("all_page", 1);
            return likes;
        });

        // Company colleagues and hiring counts
        server.on("info/tongshi", call -> {
            List<Object> colleagues = new ArrayList<>();
            for (Store.User user : store.usersById.values()) {
                if (user.id.equals(call.get("job7733_id")) || call.get("job7733_id").equals(user.profile.get("job7733_id"))) {
                    colleagues.add(map("user_id", user.id, "nicname", user.profile.get("nicname"), "face", user.profile.getOrDefault("face", ""),
                            "mobile", user.mobile, "tabname", user.profile.getOrDefault("zhiwu", "")));
                }
            }
            return Arrays.asList(map("title", "同事", "data", colleagues));
        });
        server.on("info/zhaopincount", call -> {
            Map<String, Object> company = EndpointsJobs.company(store, call.get("job7733_id"));
            int jobs = 0, applied = 0;
            for (Map<String, Object> job : store.list("job")) {
                if (!call.get("job7733_id").equals(job.get("job7733_id"))) continue;
                jobs++;
                applied += store.markCount("apply", (String) job.get("jobs_id"));
            }
            call.extras.put("com_info", map("comname", company.get("comname"), "reg_num", 0));
            return Arrays.asList(map("txt", "在招职位", "num", String.valueOf(jobs)), map("txt", "收到简历", "num", String.valueOf(applied)));
        });
    }

    /** The dynamics a user without membership posts free a day. */
    static final int FREE_DYNAMICS = 3;

    /** Whether a further dynamic of this user takes a point: no membership, and today's free dynamics used. */
    static boolean paysForDynamic(Store store, Store.User user) {
        boolean member = !"".equals(user.profile.getOrDefault("viptype", ""));
        long today = store.owned("dynamic", user.id).stream()
                .filter(d -> String.valueOf(d.get("addtime")).startsWith(LocalDate.now().toString())).count();
        return !member && today >= FREE_DYNAMICS;
    }

    /** The points that promoting a dynamic costs (the dynamics list tells it as point). */
    static final int HOT_POINTS = 10;

    /** A refusal whose act tells the app where to go (renzheng: certification, buy_point: buying points). */
    static Refusal refusal(String msg, String act) {
        Refusal refusal = Endpoints.refuse(msg);
        refusal.extras.put("act", act);
        return refusal;
    }

    /** A counter slot of the Me page (WoMenuTo). */
    static Map<String, Object> counter(int all, int showtype, int noread) {
        return map("all", all, "showtype", showtype, "noread", noread);
    }

    /** "1" once the company's licence is reviewed, which the stand-in never does. */
    static String certified(Store store, String userId) {
        Map<String, Object> company = store.record("company", userId);
        return company == null ? "0" : String.valueOf(company.getOrDefault("renzheng", "0"));
    }

    static Object face(BackendServer server, Call call) throws Refusal {
        Store.User user = call.requireUser();
        // A key the app put in the storage is answered as its address there.
        String face = server.fileAddress(call.require("face", "请上传头像"));
        user.profile.put("face", face);
        call.extras.put("path", face);
        return call.path.equals("info/saveface") ? map("face", face) : null;
    }

    /** The dynamic's pictures (PhotoTo), at the addresses the storage serves them, from the comma-joined image names it was posted with. */
    static List<Object> pictures(BackendServer server, String names) {
        List<Object> list = new ArrayList<>();
        for (String name : names.split(",")) {
            String url = server.fileAddress(name);
            if (!name.isBlank()) list.add(map("imageUrl", url, "big", url, "thumb", url));
        }
        return list;
    }

    static Map<String, Object> dynamic(Store store, String id) throws Refusal {
        Map<String, Object> dynamic = store.record("dynamic", id);
        if (dynamic == null) throw refuse("动态不存在");
        return dynamic;
    }

    /** A dynamic as PostTo shows it: zan is its like count, as the app shows and steps it (this user's like is kept on the device). */
    static Map<String, Object> dynamicPost(Store store, Call call, Map<String, Object> dynamic) {
        Map<String, Object> post = new LinkedHashMap<>(dynamic);
        String id = (String) dynamic.get("ht_id");
        post.put("id", id);
        post.put("zan_num", store.markCount("like", id));
        post.put("zan", store.markCount("like", id));
        post.put("hf_num", String.valueOf(Endpoints.comments(store, id).size()));
        post.put("hfnum", String.valueOf(Endpoints.comments(store, id).size()));
        post.put("friendaddtime", dynamic.get("addtime")); // the time the row's header shows
        return post;
    }

    /** Comments on this user's dynamics, newest first, as CommentsReceivedTo. */
    static List<Object> comments(Store store, String userId) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> comment : store.list("comment")) {
            Map<String, Object> dynamic = store.record("dynamic", String.valueOf(comment.get("ht_id")));
            if (dynamic == null || !userId.equals(dynamic.get("user_id"))) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            comment.forEach((k, v) -> item.put(k, String.valueOf(v)));
            list.add(0, item);
        }
        return list;
    }

    static List<Store.User> follows(Store store, String userId) {
        List<Store.User> list = new ArrayList<>();
        for (Store.User other : store.usersById.values()) if (store.marked("follow", userId, other.id)) list.add(other);
        return list;
    }

    static List<Store.User> fans(Store store, String userId) {
        List<Store.User> list = new ArrayList<>();
        for (Store.User other : store.usersById.values()) if (store.marked("follow", other.id, userId)) list.add(other);
        return list;
    }

    static Map<String, Object> person(Store.User user, String idField) {
        return map("id", user.id, idField, user.id, "nicname", user.profile.get("nicname"), "face", user.profile.getOrDefault("face", ""),
                "sex", user.profile.getOrDefault("sex", ""), "mobile", user.mobile, "comname", user.profile.getOrDefault("comname", ""));
    }

    /** How complete the resume is: 20 points each for base data, intentions, education, work and tags. */
    static int resumeScore(Store store, String userId) {
        Map<String, Object> resume = store.record("resume", userId);
        int score = 20;
        if (!"".equals(resume.getOrDefault("tojob", ""))) score += 20;
        if (!store.owned("edu", userId).isEmpty()) score += 20;
        if (!store.owned("work", userId).isEmpty()) score += 20;
        if (!"".equals(resume.getOrDefault("tabtags", ""))) score += 20;
        return score;
    }
}
