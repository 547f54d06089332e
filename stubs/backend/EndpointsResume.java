/*
 * Part of the backend stand-in (see BackendServer): resumes beyond Endpoints' core: education,
 * work, intentions, tags, base data, mobile, privacy and blocked companies, attachments, and the
 * recruiter's side: resume search and detail, unlock, favourites, remarks, interviews and offers.
 * A seeker's resume is kept under the user's id (person_id = tables_id = user id).
 */
package backend;

import java.time.Year;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Call;
import backend.BackendServer.Refusal;

import static backend.Endpoints.fields;
import static backend.Endpoints.map;
import static backend.Endpoints.now;
import static backend.Endpoints.refuse;

class EndpointsResume {
    static void register(BackendServer server) {
        Store store = server.store;

        // Resume parts: education and work (newest or topped first)
        server.on("tabsmanage/peredu", call -> {
            call.require("edu_school", "请填写学校名称");
            call.extras.put("education_id", savePart(store, call, "edu", "education_id"));
            return null;
        });
        server.on("tabsmanage/perwork", call -> {
            call.require("work_company", "请填写公司名称");
            call.extras.put("work_id", savePart(store, call, "work", "work_id"));
            return null;
        });
        server.on("tabsmanage/edudel", call -> deletePart(store, call, "edu", "education_id"));
        server.on("tabsmanage/workdel", call -> deletePart(store, call, "work", "work_id"));
        server.on("tabsmanage/uptopedu", call -> topPart(store, call, "edu", "education_id"));
        server.on("tabsmanage/uptopwork", call -> topPart(store, call, "work", "work_id"));

        // Tags, self-evaluation, intentions, base data (one path both reads and saves tags)
        server.on("tabsmanage/tabtagssave", call -> {
            Map<String, Object> resume = resume(store, call);
            for (String field : Arrays.asList("tabtags", "p_pingjia")) {
                if (call.params.containsKey(field)) resume.put(field, call.get(field));
            }
            return map("pingjia", EndpointsConfig.TAGS, "p_pingjia", resume.getOrDefault("p_pingjia", ""),
                    "tabtags", resume.getOrDefault("tabtags", ""), "tojob", resume.getOrDefault("tojob", ""));
        });
        server.on("tabsmanage/jobsyixiangsave", call -> saveResume(store, call));
        server.on("tabsmanage/baseresumesave", call -> {
            call.require("p_name", "请填写姓名");
            return saveResume(store, call);
        });
        server.on("tabsmanage/baseresume", call -> map("list", resume(store, call), "p_sex", EndpointsConfig.sexes(),
                "p_xueli", EndpointsConfig.kv(EndpointsConfig.EDUCATION, "value"), "p_year", EndpointsConfig.years(1950, 2010),
                "p_leixin", EndpointsConfig.kv(EndpointsConfig.WORK_TYPES, "value"), "pingjia", EndpointsConfig.TAGS,
                "p_address", EndpointsConfig.REGIONS, "p_jiguan", EndpointsConfig.REGIONS, "toarea", EndpointsConfig.REGIONS,
                "p_marriage", EndpointsConfig.kv(EndpointsConfig.MARRIAGE, "value"),
                "p_drive", EndpointsConfig.kv(EndpointsConfig.DRIVE_LEVELS, "value")));
        // The resume as the app shows it: the job type by name, "男 · 29岁 · 本科" and "厨师 · 8000" for the header.
        server.on("tabsmanage/modifyresume2", call -> {
            Map<String, Object> detail = new LinkedHashMap<>(resume(store, call));
            detail.put("p_leixin", EndpointsConfig.name(EndpointsConfig.WORK_TYPES, detail.get("p_leixin")));
            detail.put("sexyearxueli", joined(EndpointsConfig.name(EndpointsConfig.SEX, detail.get("p_sex")),
                    age(detail.get("p_year")).isEmpty() ? "" : age(detail.get("p_year")) + "岁",
                    EndpointsConfig.name(EndpointsConfig.EDUCATION, detail.get("p_xueli"))));
            detail.put("tojobmoney", joined(detail.getOrDefault("tojob", ""), detail.getOrDefault("tosalary", "")));
            detail.put("edu", parts(store, "edu", call.user.id));
            detail.put("work", parts(store, "work", call.user.id));
            detail.put("youhua", new ArrayList<>());
            return detail;
        });
        server.on("tabsmanage/yulan", call -> {
            Map<String, Object> resume = resume(store, call);
            return map("p_pingjia", resume.getOrDefault("p_pingjia", ""), "tabtags_arr", split(resume.get("tabtags")),
                    "zhenshu", split(resume.get("p_zhenshu")));
        });

        // Mobile on the resume: a code to the new number, then the change
        server.on("tabsmanage/sendcode", call -> server.endpoints.get("login/sendcode").answer(call));
        server.on("tabsmanage/mobileyanzheng", call -> {
            Endpoints.checkSmsCode(store, call.require("mobile", "请输入手机号码"), call.get("scode"));
            return null;
        });
        server.on("tabsmanage/modifymobile", call -> {
            Map<String, Object> resume = resume(store, call);
            Endpoints.checkSmsCode(store, call.require("mobile", "请输入手机号码"), call.get("scode"));
            resume.put("p_mobile", call.get("mobile"));
            return null;
        });
        // Privacy rows: the app toggles p_show (info/showtab), p_qq (pshowmobile: mobile shown) and
        // up_table (setuptable: refresh); screen, zhaohuyu and shiming open screens or stay on the device.
        server.on("tabsmanage/pshowmobile", call -> map("p_qq", toggle(resume(store, call), "p_qq") ? 1 : 0));
        server.on("tabsmanage/yinsiset5", call -> {
            Map<String, Object> resume = resume(store, call);
            boolean shown = !"0".equals(resume.getOrDefault("p_show", "1")), mobile = !"0".equals(resume.getOrDefault("p_qq", "1"));
            return Arrays.asList(privacy("p_show", "checkbox", "公开简历", shown, shown ? "企业可以搜索到您的简历" : "企业搜索不到您的简历"),
                    privacy("p_qq", "checkbox", "显示手机号", mobile, mobile ? "企业解锁后可看到您的手机号" : "手机号已隐藏"),
                    privacy("up_table", "", "刷新简历", false, "最近刷新：" + resume.getOrDefault("p_udate", "")),
                    privacy("screen", "open", "屏蔽公司", false, store.owned("ban", call.user.id).size() + "家"),
                    privacy("zhaohuyu", "checkbox", "招呼语", true, ""),
                    map("field", "shiming", "act", "open", "title", "实名认证", "shiming", call.user.profile.getOrDefault("shiming", 0), "shiming_txt", ""));
        });
        server.on("tabsmanage/setuptable", call -> {
            resume(store, call).put("p_udate", now());
            return true;
        });
        server.on("tabsmanage/screen", call -> {
            List<Object> bans = new ArrayList<>();
            for (Map<String, Object> ban : store.owned("ban", call.requireUser().id)) {
                if (EndpointsJobs.matches(ban, call.get("wd"), "txtmem_name")) bans.add(ban);
            }
            return map("msgList", bans, "wd", call.get("wd"), "pages", map("total", bans.size(), "page", 1, "all_page", 1));
        });
        server.on("tabsmanage/searchpingbi", call -> {
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> company : store.list("company")) {
                if (!call.get("wd").isBlank() && EndpointsJobs.matches(company, call.get("wd"), "comname")) {
                    found.add(map("job7733_id", company.get("job7733_id"), "txtmem_name", company.get("comname"), "addtime", ""));
                }
            }
            return found;
        });
        server.on("tabsmanage/addpingbi", call -> {
            Store.User user = call.requireUser();
            String last = "";
            for (String companyId : call.require("ids", "请选择公司").split(",")) {
                Map<String, Object> company = EndpointsJobs.company(store, companyId);
                last = store.nextId();
                store.put("ban", last, map("id", last, "user_id", user.id, "tables_id", user.id, "job7733_id", companyId,
                        "txtmem_name", company.get("comname"), "addtime", now()));
            }
            call.extras.put("add_id", last);
            return null;
        });
        server.on("tabsmanage/delpingbi", call -> {
            for (String id : call.require("ids", "请选择公司").split(",")) {
                EndpointsJobs.ownRecord(store, "ban", call, id);
                store.kind("ban").remove(id);
            }
            return null;
        });
        server.on("info/showtab", call -> map("status", toggle(resume(store, call), "p_show") ? 1 : 0));
        server.on("info/flushtab", call -> {
            resume(store, call).put("p_udate", now());
            return null;
        });
        server.on("info/settabinfo", call -> {
            call.requireUser().profile.put("tabname", call.require("tabname", "请填写名称"));
            return null;
        });
        server.on("info/gjrcsave", call -> {
            Map<String, Object> resume = resume(store, call);
            resume.put("gjrc", call.require("msg", "请填写申请说明"));
            return null;
        });

        // Attachment resumes
        // "create" is the row that offers to make an attachment from the online resume
        server.on("tabinfo/managefujian", call -> map("file_max", 5, "file_list", store.owned("attach", call.requireUser().id),
                "create", map("title", "一键生成", "content", "用在线简历生成附件简历", "img", "")));
        server.on("tabinfo/addfujian", call -> {
            Store.User user = call.requireUser();
            if (store.owned("attach", user.id).size() >= 5) throw refuse("最多上传5份附件简历");
            String id = store.nextId();
            // A key the app put in the storage is kept and answered as its address there.
            String url = server.fileAddress(call.require("url", "请上传附件"));
            return store.put("attach", id, map("id", id, "user_id", user.id, "title", call.require("title", "请填写附件名称"),
                    "url", url, "filetype", call.get("filetype"),
                    "filesize", call.get("filesize").matches("\\d+") ? Long.parseLong(call.get("filesize")) : 0));
        });
        server.on("tabinfo/editfujian", call -> {
            EndpointsJobs.ownRecord(store, "attach", call, call.get("id")).put("title", call.require("title", "请填写附件名称"));
            return null;
        });
        server.on("tabinfo/delfujian", call -> {
            EndpointsJobs.ownRecord(store, "attach", call, call.get("id"));
            store.kind("attach").remove(call.get("id"));
            return null;
        });

        // Recruiter side: search, lists, detail
        server.on("tabinfo/tabsearch", call -> {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> resume : EndpointsJobs.firstPage(call) ? search(store, call) : List.<Map<String, Object>>of()) {
                items.add(item(store, call, resume));
            }
            return map("tablist", items, "psize", EndpointsJobs.PAGE_SIZE);
        });
        BackendServer.Endpoint resumePosts = call -> {
            List<Object> posts = new ArrayList<>();
            for (Map<String, Object> resume : EndpointsJobs.firstPage(call) && call.get("first_id").isEmpty()
                    ? search(store, call) : List.<Map<String, Object>>of()) {
                Map<String, Object> post = item(store, call, resume);
                post.put("id", resume.get("tables_id"));
                posts.add(post);
            }
            call.extras.put("page_id", "");
            call.extras.put("job_lastdate", "");
            call.extras.put("psize", posts.size());
            return posts;
        };
        server.on("index/tabsapi3", resumePosts);
        server.on("index/reloadtabs", resumePosts);
        // The new-resume list (NewResumeActivity) is opened from a notice that names its first
        // resume (first_id); its resume rows are leixin 1.
        server.on("index/newtablist2", call -> {
            call.params.remove("first_id");
            List<?> posts = (List<?>) resumePosts.answer(call);
            for (Object post : posts) {
                Map<String, Object> row = (Map<String, Object>) post;
                row.put("leixin", 1);
                // The row as PostViewBinder.bindResumeItem reads it: wanted job, name, area and salary, sex, age and photo
                row.putAll(map("apply_post", row.get("tojob"), "txtmem_name", row.get("p_name"), "job_area", row.get("toarea"),
                        "money", row.get("tosalary"), "sex", row.get("p_sex"), "age", row.get("p_year"), "tab_face_url", row.get("p_photo")));
            }
            return posts;
        });
        server.on("aicontent/sotabs2", call -> {
            call.params.put("wd", call.get("keyword"));
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> resume : EndpointsJobs.firstPage(call) ? search(store, call) : List.<Map<String, Object>>of()) {
                items.add(item(store, call, resume));
            }
            call.extras.put("title", call.get("keyword"));
            call.extras.put("next_page", 0);
            return items;
        });
        server.on("aicontent/sotabinfo", call -> {
            call.extras.put("to_pay", 0);
            return new ArrayList<>();
        });
        server.on("tabinfo/tabsview4", call -> {
            Map<String, Object> resume = other(store, call);
            String company = call.get("job7733_id");
            boolean unlocked = store.marked("unlock", company, (String) resume.get("tables_id"))
                    || call.user != null && call.user.id.equals(resume.get("user_id"));
            Map<String, Object> tab = new LinkedHashMap<>(resume);
            if (!unlocked) tab.put("p_mobile", "");
            tab.put("p_sex_str", String.valueOf(resume.getOrDefault("p_sex", "")).matches("[12]") ? EndpointsConfig.SEX.get(Integer.parseInt((String) resume.get("p_sex"))) : "");
            Store.User owner = store.userById((String) resume.get("user_id"));
            List<Object> remarks = new ArrayList<>();
            for (Map<String, Object> remark : store.list("remark")) {
                if (remark.get("tables_id").equals(resume.get("tables_id")) && remark.get("job7733_id").equals(company)) remarks.add(remark.get("hfcontent"));
            }
            return map("tab", tab, "edu", parts(store, "edu", (String) resume.get("user_id")),
                    "work", parts(store, "work", (String) resume.get("user_id")), "beizhu", remarks,
                    "tuosu", reportReasons(), "reword", new ArrayList<>(), "title", resume.getOrDefault("p_name", ""),
                    "tabsview", map("user_id", resume.get("user_id"), "person_id", resume.get("person_id"), "tables_id", resume.get("tables_id"),
                            "nicname", owner == null ? "" : owner.profile.get("nicname"), "is_unlock", unlocked ? "1" : "0",
                            "jobs_id", call.get("jobs_id"), "job7733_id", company, "code", "1",
                            // The job the resume is seen for (an applicant's), as the header shows it: "职位：厨师"
                            "apply_post", store.record("job", call.get("jobs_id")) == null ? "" : store.record("job", call.get("jobs_id")).get("jobname")),
                    // The buttons of a resume the recruiter may act on: invite (event 1) and hire offer
                    "btn", map("btntxt", map("name", "邀请面试", "event", 1), "luyongtxt", "发录用"));
        });
        server.on("tabinfo/kdpoint", call -> {
            Map<String, Object> resume = other(store, call);
            // Unlocking costs points and needs a certified company; the stand-in grants neither.
            Map<String, Object> company = store.record("company", call.requireUser().id);
            if (company == null || !"1".equals(company.get("renzheng"))) throw refuse("请先完成企业认证再查看简历");
            store.mark("unlock", call.user.id, (String) resume.get("tables_id"), true);
            call.extras.put("msgtip", "已解锁");
            return null;
        });
        server.on("tabinfo/getuserid", call -> {
            Store.User owner = store.userById((String) other(store, call).get("user_id"));
            return map("user_id", owner.id, "nicname", owner.profile.get("nicname"), "face", owner.profile.getOrDefault("face", ""));
        });
        server.on("index/onlinetab2", call -> {
            call.extras.put("online", 0);
            return null;
        });
        // Whether the seeker (tables_id) blocked this company (job7733_id): the block, or a refusal
        server.on("tabinfo/noseetable", call -> {
            Map<String, Object> ban = ban(store, call.get("tables_id"), call.get("job7733_id"));
            if (ban == null) throw refuse("未屏蔽该公司");
            return ban;
        });
        server.on("tabinfo/arlook", call -> {
            store.mark("looked", call.requireUser().id, call.get("tables_id"), true);
            return null;
        });
        server.on("tabinfo/beizhu", call -> {
            String id = store.nextId();
            store.put("remark", id, map("id", id, "user_id", call.requireUser().id, "job7733_id", call.get("job7733_id"),
                    "tables_id", call.get("tables_id"), "hfcontent", call.require("hfcontent", "请输入备注内容")));
            return null;
        });
        // Favourite resumes: one path both lists the folders and (with tables_id) toggles a favourite
        server.on("tabinfo/stowtable", call -> {
            if (!call.get("tables_id").isEmpty()) {
                Store.User user = call.requireUser();
                store.mark("stow", user.id, call.get("tables_id"), !store.marked("stow", user.id, call.get("tables_id")));
                return null;
            }
            return Arrays.asList(map("name", "收藏", "value", "1"));
        });
        server.on("tabinfo/isbigdata", call -> map("timeout", 0, "arr", new ArrayList<>(), "all_point", "0"));
        server.on("tabinfo/bigdatakt", call -> {
            throw refuse("积分不足，请先充值");
        });
        server.on("tabinfo/kewordscountvip", call -> null);
        server.on("tabinfo/wantjobact", call -> {
            Store.User user = call.requireUser();
            store.put("wantjobact", call.get("wantjobid"), map("user_id", user.id, "value", call.get("wantjobvalue")));
            return null;
        });
        server.on("tabinfo/tabsendmsg", call -> null);

        // Interviews and hire offers
        server.on("tabinfo/sendinter2", call -> {
            Store.User user = call.requireUser();
            if (call.get("interview_date").isEmpty() && call.get("tables_id").isEmpty()) {
                return map("joblist", companyJobs(store, user.id), "job_group", store.owned("group_dept", user.id),
                        "datelist", Arrays.asList(map("txt", now().substring(0, 10), "val", now().substring(0, 10), "checked", 1)),
                        "work_address", EndpointsConfig.REGIONS, "send_date", now());
            }
            Map<String, Object> job = EndpointsJobs.ownJob(store, call, call.get("jobs_id"));
            String id = store.nextId();
            store.put("interview", id, map("interview_id", id, "user_id", user.id, "tables_id", call.get("tables_id"),
                    "jobs_id", job.get("jobs_id"), "apply_post", job.get("jobname"), "job7733_id", job.get("job7733_id"),
                    "interview_date", call.require("interview_date", "请选择面试时间"), "tellword", call.get("tellword"),
                    "qiandao", 0, "reword", ""));
            // The buttons stay as tabsview4 offers them: invite again (event 1) and the hire offer
            return map("interview_id", id, "job_name", job.get("jobname"), "btntxt", map("name", "邀请面试", "event", 1), "luyongtxt", "发录用");
        });
        server.on("tabinfo/intervinfo", call -> {
            Map<String, Object> interview = record(store, "interview", call.get("interview_id"));
            Store.User sender = store.userById((String) interview.get("user_id"));
            return map("qiandao", interview.get("qiandao"), "tellword", interview.get("tellword"),
                    "job_info", interview, "com_info", sender == null ? null : map("user_id", sender.id, "nicname", sender.profile.get("nicname"),
                            "job7733_id", interview.get("job7733_id")),
                    "reword_info", map("reword", interview.get("reword"), "reword_arr", EndpointsConfig.REWORDS));
        });
        server.on("tabinfo/qiandao", call -> {
            record(store, "interview", call.get("interview_id")).put("qiandao", 1);
            return null;
        });
        server.on("tabinfo/rewordact", call -> {
            record(store, "interview", call.get("interview_id")).put("reword", call.require("reword", "请选择评价"));
            return null;
        });
        server.on("tabinfo/sendluyong", call -> {
            Store.User user = call.requireUser();
            if (call.get("jobs_id").isEmpty()) {
                Map<String, Object> company = store.record("company", user.id);
                return map("joblist", companyJobs(store, user.id), "send_date", now(),
                        "yulan_info", map("com_name", company == null ? "" : company.get("comname"), "title", "录用通知"));
            }
            Map<String, Object> job = EndpointsJobs.ownJob(store, call, call.get("jobs_id"));
            String id = store.nextId();
            store.put("hire", id, map("luyong_id", id, "user_id", user.id, "tables_id", call.get("tables_id"),
                    "jobs_id", job.get("jobs_id"), "apply_post", job.get("jobname"), "job7733_id", job.get("job7733_id"),
                    "tellword", call.get("tellword"), "send_date", now(), "receive", "0"));
            // The offer's card in the chat: the site's hire-notice link, which the app opens as HireDetailActivity
            call.extras.put("msg_url", "https://m.jobsite.example/appluyongred/index?luyong_id=" + id + "&tables_id=" + call.get("tables_id"));
            return map("luyong_id", id);
        });
        server.on("tabinfo/luyonginfo", call -> {
            Map<String, Object> hire = record(store, "hire", call.get("luyong_id"));
            Store.User sender = store.userById((String) hire.get("user_id"));
            return map("title", "录用通知", "tellword", hire.get("tellword"), "send_date", hire.get("send_date"),
                    "receive", hire.get("receive"), "job_info", hire,
                    "com_info", sender == null ? null : map("user_id", sender.id, "nicname", sender.profile.get("nicname")));
        });
        server.on("tabinfo/luyongact", call -> {
            record(store, "hire", call.get("luyong_id")).put("receive", call.require("act", "请选择是否接受"));
            return null;
        });
        server.on("tabinfo/sendwxluyong", call -> null);
        server.on("tabinfo/sendwxinterv", call -> null);
    }

    /** The block of this company by this seeker, if any. */
    static Map<String, Object> ban(Store store, String userId, String companyId) {
        for (Map<String, Object> ban : store.owned("ban", userId)) if (companyId.equals(ban.get("job7733_id"))) return ban;
        return null;
    }

    /** Flips a "1"/"0" switch of the resume (on by default); returns whether it is on now. */
    static boolean toggle(Map<String, Object> resume, String field) {
        boolean on = "0".equals(resume.getOrDefault(field, "1"));
        resume.put(field, on ? "1" : "0");
        return on;
    }

    /** A privacy row as MyResumePrivacySetAdapter shows it: act "checkbox" a switch, "open" an arrow; no status after the title. */
    static Map<String, Object> privacy(String field, String act, String title, boolean checked, String describe) {
        return map("field", field, "act", act, "title", title, "checked", checked ? 1 : 0, "describe", describe);
    }

    /** Reasons a recruiter may report a resume for (tabinfo/tuosu sends the value as v). */
    static List<Object> reportReasons() {
        List<Object> reasons = new ArrayList<>();
        for (int i = 0; i < EndpointsConfig.REPORT_REASONS.size(); i++) reasons.add(map("name", EndpointsConfig.REPORT_REASONS.get(i), "value", i + 1));
        return reasons;
    }

    /** The signed-in user's resume, created empty on first use. */
    static Map<String, Object> resume(Store store, Call call) throws Refusal {
        Store.User user = call.requireUser();
        return store.kind("resume").computeIfAbsent(user.id, id -> new LinkedHashMap<>(map("person_id", id, "tables_id", id, "user_id", id)));
    }

    static Object saveResume(Store store, Call call) throws Refusal {
        Map<String, Object> resume = resume(store, call);
        resume.putAll(fields(call));
        resume.put("person_id", call.user.id);
        resume.put("tables_id", call.user.id);
        resume.put("user_id", call.user.id);
        resume.put("p_udate", now());
        return map("person_id", call.user.id, "tables_id", call.user.id);
    }

    /** Another user's resume, by tables_id. */
    static Map<String, Object> other(Store store, Call call) throws Refusal {
        return record(store, "resume", call.get("tables_id"));
    }

    static Map<String, Object> record(Store store, String kind, String id) throws Refusal {
        Map<String, Object> record = store.record(kind, id);
        if (record == null) throw refuse("记录不存在或已删除");
        return record;
    }

    static String savePart(Store store, Call call, String kind, String idField) throws Refusal {
        resume(store, call);
        String id = call.get(idField).isEmpty() ? store.nextId() : call.get(idField);
        if (!call.get(idField).isEmpty()) EndpointsJobs.ownRecord(store, kind, call, id);
        Map<String, Object> part = fields(call);
        // The form sends a period's start and end apart (edu_date and edu_date2, word_date and word_date2)
        // and the degree by its code or name; the app reads the period as "start-end" and the degree by name.
        String date = kind.equals("edu") ? "edu_date" : "word_date";
        if (!call.get(date + "2").isEmpty()) part.put(date, call.get(date) + "-" + call.get(date + "2"));
        part.remove(date + "2");
        if (part.containsKey("edu_xueli")) part.put("edu_xueli", EndpointsConfig.name(EndpointsConfig.EDUCATION, part.get("edu_xueli")));
        part.put(idField, id);
        part.put("user_id", call.user.id);
        part.put("tables_id", call.user.id);
        store.put(kind, id, part);
        return id;
    }

    static Object deletePart(Store store, Call call, String kind, String idField) throws Refusal {
        EndpointsJobs.ownRecord(store, kind, call, call.get(idField));
        store.kind(kind).remove(call.get(idField));
        return null;
    }

    /** Moves a part to the top: it is put again, and lists show the last put first. */
    static Object topPart(Store store, Call call, String kind, String idField) throws Refusal {
        Map<String, Object> part = EndpointsJobs.ownRecord(store, kind, call, call.get(idField));
        store.kind(kind).remove(call.get(idField));
        store.put(kind, call.get(idField), part);
        return null;
    }

    static List<Map<String, Object>> parts(Store store, String kind, String userId) {
        List<Map<String, Object>> list = store.owned(kind, userId);
        Collections.reverse(list);
        return list;
    }

    static List<String> split(Object text) {
        List<String> list = new ArrayList<>();
        for (String word : String.valueOf(text == null ? "" : text).split(",")) if (!word.isBlank()) list.add(word.trim());
        return list;
    }

    /** Shown resumes that match the search's words, sex, education and area. */
    static List<Map<String, Object>> search(Store store, Call call) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> resume : store.list("resume")) {
            if ("0".equals(resume.get("p_show")) || "".equals(resume.getOrDefault("p_name", ""))) continue;
            if (call.user != null && ban(store, (String) resume.get("user_id"), call.user.id) != null) continue;
            if (!EndpointsJobs.matches(resume, call.get("wd"), "tojob", "p_name", "tabtags", "p_zhuanyue")) continue;
            if (!EndpointsJobs.matches(resume, call.get("p_sex"), "p_sex") || !EndpointsJobs.matches(resume, call.get("p_edu"), "p_xueli")) continue;
            if (!EndpointsJobs.matches(resume, call.get("toarea"), "toarea")) continue;
            found.add(resume);
        }
        return found;
    }

    /** A resume as ResumeSearchItemTo (and the resume PostTo lists) show it: sex, degree and job type by name, p_year the age. */
    static Map<String, Object> item(Store store, Call call, Map<String, Object> resume) {
        Map<String, Object> item = new LinkedHashMap<>();
        for (String field : Arrays.asList("person_id", "tables_id", "p_name", "p_photo",
                "p_zhuanyue", "tojob", "toarea", "tosalary", "tabtags", "p_udate", "user_id")) {
            item.put(field, resume.getOrDefault(field, ""));
        }
        item.put("p_sex", EndpointsConfig.name(EndpointsConfig.SEX, resume.get("p_sex")));
        item.put("p_year", age(resume.get("p_year")));
        item.put("p_xueli", EndpointsConfig.name(EndpointsConfig.EDUCATION, resume.get("p_xueli")));
        item.put("p_leixin", EndpointsConfig.name(EndpointsConfig.WORK_TYPES, resume.get("p_leixin")));
        item.put("is_unlock", call.user != null && store.marked("unlock", call.user.id, (String) resume.get("tables_id")) ? "1" : "0");
        return item;
    }

    /** The age this year of someone born in the given year, or "" when it isn't a year. */
    static String age(Object year) {
        String text = year == null ? "" : String.valueOf(year);
        return text.matches("\\d{4}") ? String.valueOf(Year.now().getValue() - Integer.parseInt(text)) : "";
    }

    /** The non-empty texts joined as the app's headers join them. */
    static String joined(Object... texts) {
        StringBuilder joined = new StringBuilder();
        for (Object text : texts) {
            if (text == null || String.valueOf(text).isEmpty()) continue;
            if (joined.length() > 0) joined.append("\u2002·\u2002");
            joined.append(text);
        }
        return joined.toString();
    }

    static List<Object> companyJobs(Store store, String userId) {
        List<Object> jobs = new ArrayList<>();
        for (Map<String, Object> job : store.owned("job", userId)) {
            jobs.add(map("jobs_id", job.get("jobs_id"), "apply_post", job.get("jobname"), "txt", job.get("jobname"), "job_groupname", job.get("jobname"),
                    "job_salary", job.getOrDefault("job_salary", ""), "job_group", job.getOrDefault("job_group", "")));
        }
        return jobs;
    }
}
