/*
 * Part of the backend stand-in (see BackendServer): jobs and companies beyond Endpoints' core:
 * search with filters, keywords, job detail extras, company page and registration, posting,
 * job management, work times, departments, new jobs, drift bottle, reports and AI job search.
 */
package backend;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer.Call;

import static backend.Endpoints.fields;
import static backend.Endpoints.map;
import static backend.Endpoints.now;
import static backend.Endpoints.refuse;

class EndpointsJobs {
    static void register(BackendServer server) {
        Store store = server.store;

        // Search lists
        server.on("jobinfo/jobsearch5", call -> {
            List<Object> jobs = new ArrayList<>();
            for (Map<String, Object> job : page(call, search(store, call))) jobs.add(jobItem(store, job));
            call.extras.put("page_id", "");
            call.extras.put("job_lastdate", "");
            return map("joblist", jobs, "xg_arr", new ArrayList<>(), "psize", PAGE_SIZE, "issearch", 1);
        });
        BackendServer.Endpoint posts = call -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> job : firstPage(call) ? search(store, call) : List.<Map<String, Object>>of()) {
                list.add(Endpoints.post(job));
            }
            return list;
        };
        server.on("index/reloadjobs", posts);
        server.on("jobinfo/showtgjobs", call -> null);
        server.on("jobinfo/kewordsapp", call -> {
            String keyword = call.get("keyword");
            if (call.user != null && !keyword.isEmpty()) {
                List<String> words = keywords(store, "sokw", call.user.id);
                words.remove(keyword);
                words.add(0, keyword);
            }
            return null;
        });
        server.on("index/newjoblist1", call -> {
            List<Object> jobs = new ArrayList<>();
            for (Map<String, Object> job : call.get("lastdate").isEmpty() ? search(store, call) : List.<Map<String, Object>>of()) {
                jobs.add(jobItem(store, job));
            }
            call.extras.put("psize", PAGE_SIZE);
            call.extras.put("menu", new ArrayList<>());
            return jobs;
        });

        // Hot words and pinned keywords (kept per user: "topkw" pinned, "sokw" searched)
        BackendServer.Endpoint hotWords = call -> {
            String user = call.get("user_id");
            call.extras.put("top_num", 10);
            call.extras.put("topkw", keywords(store, "topkw", user));
            call.extras.put("data3", keywords(store, "sokw", user));
            call.extras.put("data6", EndpointsConfig.HOT_WORDS);
            return EndpointsConfig.HOT_WORDS;
        };
        server.on("index/hotword3", hotWords);
        server.on("index/hotwordtab3", hotWords);
        // settopkw pins, deltopkw unpins, acttopkw toggles; updatetopkw and updatekwlist send the new order
        // (comma-joined) of the pinned and searched lists; delsolist drops a searched word.
        for (String path : Arrays.asList("index/settopkw", "index/acttopkw", "index/updatetopkw", "index/deltopkw",
                "index/updatekwlist", "index/delsolist")) {
            server.on(path, call -> {
                List<String> top = keywords(store, "topkw", call.requireUser().id);
                List<String> searched = keywords(store, "sokw", call.user.id);
                String kw = call.get("kw");
                if (path.endsWith("delsolist")) {
                    searched.remove(call.get("txt"));
                } else if (path.endsWith("deltopkw") || path.endsWith("acttopkw") && top.contains(kw)) {
                    top.remove(kw);
                } else if (path.startsWith("index/update")) {
                    List<String> list = path.endsWith("topkw") ? top : searched;
                    list.clear();
                    for (String word : kw.split(",")) if (!word.isBlank()) list.add(word.trim());
                } else {
                    if (kw.isBlank()) throw refuse("请输入关键词");
                    if (top.size() >= 10 && !top.contains(kw)) throw refuse("最多置顶10个关键词");
                    top.remove(kw);
                    top.add(0, kw);
                }
                call.extras.put("rs", 1);
                call.extras.put("top_list", top);
                return null;
            });
        }

        // Job detail extras
        server.on("jobinfo/addjobliuyan", call -> {
            Store.User user = call.requireUser();
            Map<String, Object> job = Endpoints.job(store, call);
            String id = store.nextId();
            store.put("jobcomment", id, map("id", id, "jobs_id", job.get("jobs_id"), "user_id", user.id,
                    "plcontent", call.require("plcontent", "请输入留言内容"), "pname", user.profile.getOrDefault("nicname", ""),
                    "apply_post", job.get("jobname"), "addtime", now(), "hf", ""));
            return "留言成功";
        });
        // A page of the job's comments: the first, or those after the last one shown (id).
        server.on("jobinfo/jobliuyan2", call -> {
            List<Object> list = new ArrayList<>();
            boolean after = call.get("id").isEmpty();
            for (Map<String, Object> comment : store.list("jobcomment")) {
                if (!call.get("jobs_id").isEmpty() && !comment.get("jobs_id").equals(call.get("jobs_id"))) continue;
                if (after && list.size() < PAGE_SIZE) list.add(comment);
                after |= comment.get("id").equals(call.get("id"));
            }
            call.extras.put("psize", PAGE_SIZE);
            call.extras.put("danmu", call.get("id").isEmpty() ? list : new ArrayList<>());
            return list;
        });
        server.on("jobinfo/getappuser2", call -> {
            // The job's publisher first (the app chats with and applies to the first entry), then who applied.
            List<Object> users = new ArrayList<>();
            Map<String, Object> job = store.record("job", call.get("jobs_id"));
            Store.User owner = job == null ? null : store.userById(String.valueOf(job.get("user_id")));
            if (owner != null) users.add(map("user_id", owner.id, "nicname", owner.profile.getOrDefault("nicname", ""),
                    "face", owner.profile.getOrDefault("face", ""), "online", 0));
            for (Store.User user : store.usersById.values()) {
                if (store.marked("apply", user.id, call.get("jobs_id"))) {
                    users.add(map("user_id", user.id, "nicname", user.profile.getOrDefault("nicname", ""),
                            "face", user.profile.getOrDefault("face", ""), "online", 0));
                }
            }
            return users;
        });
        server.on("jobinfo/tabcount2", call -> map("tiele", "投递人数", "content",
                String.valueOf(store.markCount("apply", call.get("jobs_id")))));
        server.on("aicontent/isaction", call -> map("is_toudi", call.user != null
                && store.marked("apply", call.user.id, call.get("jobs_id")) ? 1 : 0, "is_goutong", 0));
        for (String path : Arrays.asList("jobinfo/callcount", "jobinfo/vodlooknum", "jobinfo/upjobcc", "jobinfo/resendmsg",
                "jobinfo/sendjoblypush", "jobinfo/wantjobtx", "tabinfo/toptablecc")) {
            server.on(path, call -> null);
        }

        // Company page
        server.on("jobinfo/comview2", call -> {
            Map<String, Object> company = company(store, call.get("job7733_id"));
            List<Object> jobs = new ArrayList<>();
            for (Map<String, Object> job : store.list("job")) {
                if (call.get("job7733_id").equals(job.get("job7733_id"))) jobs.add(jobItem(store, job));
            }
            List<Object> photos = new ArrayList<>();
            for (Map<String, Object> photo : store.owned("comphoto", call.get("job7733_id"))) photos.add(photo);
            return map("info1", map("txtmem_name", company.get("comname"), "yyzz_comname", company.get("comname"),
                            "logo_url", company.getOrDefault("logo_url", ""), "area", company.getOrDefault("area", ""),
                            "industry", company.getOrDefault("industry", "")),
                    "com_info", company.getOrDefault("introduction", ""), "jobscount", jobs.size(), "job_list", jobs,
                    "photo_list", photos, "vod_list", new ArrayList<>(),
                    "liuyancount", 0, "address_info", map("txtaddress", company.getOrDefault("txtaddress", ""),
                            "zbx", company.getOrDefault("zb_x", ""), "zby", company.getOrDefault("zb_y", "")),
                    "v_url", companyUrl(call.get("job7733_id")));
        });
        BackendServer.Endpoint companyJobs = call -> {
            List<Object> jobs = new ArrayList<>();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> job : store.list("job")) {
                if (call.get("job7733_id").equals(job.get("job7733_id"))) all.add(job);
            }
            for (Map<String, Object> job : page(call, all)) jobs.add(jobItem(store, job));
            call.extras.put("psize", PAGE_SIZE);
            return call.path.endsWith("1") ? map("current_page", Math.max(1, number(call)), "last_page", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE,
                    "per_page", PAGE_SIZE, "total", all.size(), "data", jobs) : jobs;
        };
        server.on("jobinfo/morejobs1", companyJobs);
        server.on("jobinfo/morejobs", companyJobs);

        // Company registration and editing
        server.on("jobsmanage/querycomname", call -> {
            List<Object> names = new ArrayList<>();
            for (Map<String, Object> company : store.list("company")) {
                if (String.valueOf(company.get("comname")).contains(call.get("keyword"))) names.add(company.get("comname"));
            }
            return names;
        });
        server.on("jobsmanage/companyisok", call -> {
            for (Map<String, Object> company : store.list("company")) {
                if (company.get("comname").equals(call.get("comname")) && !company.get("job7733_id").equals(call.get("job7733_id"))) {
                    throw refuse("该公司名称已被注册");
                }
            }
            return null;
        });
        server.on("jobsmanage/editcompany", call -> {
            Store.User user = call.requireUser();
            Map<String, Object> company = company(store, user.id);
            List<Object> photos = new ArrayList<>(store.owned("comphoto", user.id));
            return map("info", company, "logourl", company.getOrDefault("logo_url", ""), "photolist", photos,
                    "nicname", user.profile.getOrDefault("nicname", ""), "user_id", user.id,
                    "vodlist", map("max_num", 0, "list", new ArrayList<>()));
        });
        server.on("jobsmanage/editcompanysave", call -> {
            Store.User user = call.requireUser();
            Map<String, Object> company = company(store, user.id);
            company.putAll(fields(call));
            company.put("job7733_id", user.id);
            if (call.params.containsKey("txtmem_name")) company.put("comname", call.get("txtmem_name"));
            return null;
        });
        server.on("person/delcomphoto", call -> {
            Map<String, Object> photo = store.record("comphoto", call.get("photo_id"));
            if (photo == null || !photo.get("user_id").equals(call.requireUser().id)) throw refuse("图片不存在");
            store.kind("comphoto").remove(call.get("photo_id"));
            return null;
        });
        server.on("jobsmanage/comvodsave", call -> refuseVod());
        server.on("jobsmanage/comvoddel", call -> refuseVod());
        server.on("info/savezhiwu", call -> {
            call.requireUser().profile.put("zhiwu", call.require("zhiwu", "请选择职务"));
            return null;
        });

        // Posting and editing jobs
        server.on("jobsmanage/index3", call -> {
            Store.User user = call.requireUser();
            List<Object> contacts = Arrays.asList(map("user_id", user.id, "nicname", user.profile.getOrDefault("nicname", ""),
                    "mobile", user.mobile, "zhiwu", user.profile.getOrDefault("zhiwu", "")));
            return map("nicname", user.profile.getOrDefault("nicname", ""), "appuser_id", user.id, "isjobs", 1, "isfabu", 1,
                    "moban", new ArrayList<>(), "work_address_arr", EndpointsConfig.REGIONS, "job_group", groups(store, user),
                    "fuli", boons(), "job_fuli", boons(), "education", EndpointsConfig.kv(EndpointsConfig.EDUCATION, "value"),
                    "job_sex", EndpointsConfig.kv(EndpointsConfig.SEX, "value"), "drive_level", EndpointsConfig.kv(EndpointsConfig.DRIVE_LEVELS, "value"),
                    "job_object", EndpointsConfig.kv(EndpointsConfig.JOB_OBJECTS, "value"),
                    "job_num", EndpointsConfig.kv(EndpointsConfig.JOB_NUMS, "value"), "job_lxr", contacts,
                    "job_day", days(), "job_enddate", 30, "work_time", defaultWorkTime(store, user.id));
        });
        server.on("jobsmanage/queryjobname", call -> {
            if (call.get("apply_post").isBlank()) throw refuse("请填写职位名称");
            return null;
        });
        server.on("jobsmanage/getjobs", call -> {
            List<Map<String, Object>> jobs = store.owned("job", call.requireUser().id);
            return jobs.isEmpty() ? null : jobs.get(jobs.size() - 1);
        });
        // Posting days: a company's free days (shyu_day) go first, then points at bei a day. Both are kept per user;
        // points start at 0 and can't be bought here.
        server.on("jobsmanage/getpoint2", call -> {
            Map<String, Object> wallet = wallet(store, call.requireUser());
            Map<String, Object> job = call.get("jobs_id").isEmpty() ? null : ownJob(store, call, call.get("jobs_id"));
            return map("allpoint", wallet.get("allpoint"), "allpoint_txt", "剩余点数：" + wallet.get("allpoint"), "bei", POINTS_PER_DAY,
                    "shyu_day", wallet.get("shyu_day"), "endtime_txt", "免费天数剩余" + wallet.get("shyu_day") + "天", "buttom", "",
                    "job_day", days(), "job_enddate", job == null ? 0 : endDays(job));
        });
        server.on("jobsmanage/modify2", call -> {
            Map<String, Object> job = ownJob(store, call, call.get("jobs_id"));
            // The edit page takes the post page's choices along with the job.
            @SuppressWarnings("unchecked")
            Map<String, Object> init = new LinkedHashMap<>((Map<String, Object>) server.endpoints.get("jobsmanage/index3").answer(call));
            init.put("list", job);
            init.put("job_enddate", endDays(job)); // the days it is still shown for (0: expired)
            return init;
        });
        // Adds the days to each job ("all": every job of the user), paid with free days, then points.
        server.on("jobsmanage/jobenddate3", call -> {
            Map<String, Object> wallet = wallet(store, call.requireUser());
            List<Map<String, Object>> jobs = new ArrayList<>();
            if (call.get("ids").equals("all")) jobs.addAll(store.owned("job", call.user.id));
            else for (String id : call.require("ids", "请选择职位").split(",")) jobs.add(ownJob(store, call, id));
            int days = call.get("job_enddate").matches("\\d+") ? Integer.parseInt(call.get("job_enddate")) : 0;
            if (days <= 0 || jobs.isEmpty()) throw refuse("请选择天数");
            int free = (int) wallet.get("shyu_day"), points = (int) wallet.get("allpoint"), need = days * jobs.size();
            int cost = Math.max(0, need - free) * POINTS_PER_DAY;
            if (cost > points) throw refuse("点数不足，还需" + (cost - points) + "点");
            wallet.put("shyu_day", Math.max(0, free - need));
            wallet.put("allpoint", points - cost);
            for (Map<String, Object> job : jobs) {
                job.put("job_enddate", endDays(job) + days);
                job.put("job_daysfrom", LocalDate.now().toString());
            }
            return null;
        });

        // Managing jobs: stop, restart, delete, refresh
        server.on("jobsmanage/stopdel2", call -> {
            for (String id : call.require("ids", "请选择职位").split(",")) {
                Map<String, Object> job = ownJob(store, call, id);
                if (call.get("act").contains("del")) store.kind("job").remove(id);
                else job.put("job_show", call.get("act").contains("stop") ? 0 : 1);
            }
            return null;
        });
        // A refresh puts the jobs first in the lists: FREE_FLUSHES a day are free, each further one costs points.
        server.on("jobsmanage/queryflushjob", call -> {
            Map<String, Object> wallet = wallet(store, call.requireUser());
            String[] ids = call.require("ids", "请选择职位").split(",");
            for (String id : ids) ownJob(store, call, id);
            int jobs = ids.length;
            int[] cost = flushCost(wallet, jobs);
            if (cost[1] > (int) wallet.get("allpoint")) throw refuse("点数不足，刷前还需" + (cost[1] - (int) wallet.get("allpoint")) + "点");
            call.extras.put("point", 0);
            call.extras.put("msg", "刷前后，所选的" + jobs + "个职位将排到职位列表前面。本次使用免费刷前" + cost[0] + "次（今日剩余"
                    + ((int) wallet.get("flush_free") - cost[0]) + "次），消耗" + cost[1] + "点（现有" + wallet.get("allpoint") + "点）。");
            return null;
        });
        server.on("jobsmanage/flushminus", call -> {
            Map<String, Object> wallet = wallet(store, call.requireUser());
            List<Map<String, Object>> jobs = new ArrayList<>();
            for (String id : call.require("ids", "请选择职位").split(",")) jobs.add(ownJob(store, call, id));
            int[] cost = flushCost(wallet, jobs.size());
            if (cost[1] > (int) wallet.get("allpoint")) throw refuse("点数不足，刷前还需" + (cost[1] - (int) wallet.get("allpoint")) + "点");
            wallet.put("flush_free", (int) wallet.get("flush_free") - cost[0]);
            wallet.put("allpoint", (int) wallet.get("allpoint") - cost[1]);
            for (Map<String, Object> job : jobs) job.put("job_lastdate", now());
            return null;
        });

        // Work times and departments of the company
        server.on("jobsmanage/getworktimes", call -> store.owned("worktime", call.requireUser().id));
        server.on("jobsmanage/addworktimes", call -> {
            Store.User user = call.requireUser();
            if (call.get("work_time1").isBlank()) throw refuse("请完善工作时间");
            String id = call.get("time_id").isEmpty() ? store.nextId() : ownRecord(store, "worktime", call, call.get("time_id")).get("time_id").toString();
            Map<String, Object> time = fields(call);
            time.put("time_id", id);
            time.put("user_id", user.id);
            // One default: the first time, or the one saved as default, which clears the others.
            boolean def = "1".equals(call.get("def")) || store.owned("worktime", user.id).isEmpty();
            if (def) for (Map<String, Object> other : store.owned("worktime", user.id)) other.put("def", "0");
            time.put("def", def ? "1" : "0");
            store.put("worktime", id, time);
            return null;
        });
        server.on("jobsmanage/delworktimes", call -> {
            ownRecord(store, "worktime", call, call.get("time_id"));
            store.kind("worktime").remove(call.get("time_id"));
            return null;
        });
        server.on("jobsmanage/setdefs", call -> {
            ownRecord(store, "worktime", call, call.get("time_id"));
            for (Map<String, Object> time : store.owned("worktime", call.user.id)) {
                time.put("def", time.get("time_id").equals(call.get("time_id")) ? "1" : "0");
            }
            return null;
        });
        server.on("jobsmanage/comgroupact", call -> {
            Store.User user = call.requireUser();
            call.require("group_name", "请填写部门名称");
            Map<String, Object> old = call.get("group_id").isEmpty() ? null : ownRecord(store, "group_dept", call, call.get("group_id"));
            String id = old == null ? store.nextId() : call.get("group_id");
            Map<String, Object> dept = fields(call);
            dept.put("group_id", id);
            dept.put("user_id", user.id);
            dept.put("is_main", old != null ? old.get("is_main") : 0); // the main group is the company itself (groups)
            return store.put("group_dept", id, dept);
        });
        server.on("jobsmanage/delcomgroup", call -> {
            ownRecord(store, "group_dept", call, call.get("group_id"));
            store.kind("group_dept").remove(call.get("group_id"));
            return null;
        });
        server.on("jobsmanage/comgrouparea", call -> {
            call.extras.put("area", "");
            return null;
        });

        // Drift bottle: a random job not yet seen
        server.on("index/piaoliucount", call -> store.list("job").size());
        server.on("index/piaoliuping", call -> {
            List<Object> bottles = new ArrayList<>();
            for (Map<String, Object> job : store.list("job")) {
                if (call.user == null || !store.marked("bottle", call.user.id, (String) job.get("jobs_id"))) bottles.add(jobItem(store, job));
            }
            java.util.Collections.shuffle(bottles);
            call.extras.put("is_all", bottles.isEmpty() ? 1 : 0);
            return bottles.subList(0, Math.min(1, bottles.size()));
        });
        server.on("index/piaoliuview", call -> {
            store.mark("bottle", call.requireUser().id, Endpoints.job(store, call).get("jobs_id").toString(), true);
            return null;
        });
        server.on("index/piaoliulist", call -> {
            List<Object> seen = new ArrayList<>();
            for (Map<String, Object> job : store.list("job")) {
                if (store.marked("bottle", call.requireUser().id, (String) job.get("jobs_id"))) seen.add(jobItem(store, job));
            }
            call.extras.put("psize", seen.size());
            return call.get("lastdate").isEmpty() ? seen : List.of();
        });

        // Reports and hiding
        server.on("jobinfo/tousu2", call -> report(store, call, "job", call.get("jobs_id"), call.get("tscontent"), call.get("tstypes")));
        server.on("tabinfo/tuosu", call -> report(store, call, "resume", call.get("person_id"), call.get("v"), call.get("v")));
        server.on("feedback/apptousu", call -> report(store, call, "feedback", call.get("userid_ts"), call.get("hfcontent"), call.get("types")));
        server.on("jobinfo/noseejob", call -> {
            store.mark("hidejob", call.requireUser().id, call.get("job7733_id"), true);
            return null;
        });

        // AI job search: the jobs whose title, place and salary the sentence names (all shown jobs for none)
        server.on("aicontent/sojobs2", call -> {
            List<Map<String, Object>> found = sentenceSearch(store, call);
            List<Object> jobs = new ArrayList<>();
            for (Map<String, Object> job : page(call, found)) jobs.add(jobItem(store, job));
            call.extras.put("title", call.get("keyword"));
            call.extras.put("next_page", Math.max(1, number(call)) * PAGE_SIZE < found.size() ? 1 : 0);
            if (jobs.isEmpty()) call.extras.put("msg", "未找到相关职位");
            return jobs;
        });
        server.on("aicontent/sojobinfo", call -> map("tip_txt", "", "aidaili_txt", "", "to_pay", 0));
        server.on("aicontent/getcomname", call -> map("txtmem_name", company(store, call.get("job7733_id")).get("comname")));
    }

    /** Rows a list page holds, as the app's lists read psize: a page with fewer rows is the last. */
    static final int PAGE_SIZE = 20;

    /**
     * The rows of the page the call asks for: by its page number (page or pages, from 1), PAGE_SIZE
     * rows a page; a list paged only by a cursor (the last row's date or id) has all rows on its
     * first page and none after.
     */
    static <T> List<T> page(Call call, List<T> rows) {
        if (number(call) < 0) return firstPage(call) ? rows : new ArrayList<>();
        int from = Math.min(rows.size(), (Math.max(1, number(call)) - 1) * PAGE_SIZE);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
    }

    /** The page number the call sends (page or pages), or -1 when it sends none. */
    static int number(Call call) {
        String number = call.get("page").isEmpty() ? call.get("pages") : call.get("page");
        return number.matches("\\d{1,9}") ? Integer.parseInt(number) : -1;
    }

    static boolean firstPage(Call call) {
        for (String name : Arrays.asList("page", "pages")) {
            if (!call.get(name).isEmpty() && !call.get(name).equals("1") && !call.get(name).equals("0")) return false;
        }
        return call.get("lastdate").isEmpty() && call.get("job_lastdate").isEmpty() && call.get("last_id").isEmpty();
    }

    /**
     * The stored jobs that are shown and match the search's keyword (j), industry (st), place (h), salary
     * and benefit, the last posted or refreshed (job_lastdate) first, as the job lists show them.
     */
    static List<Map<String, Object>> search(Store store, Call call) {
        List<Map<String, Object>> found = new ArrayList<>();
        String text = !call.get("j").isEmpty() ? call.get("j") : call.get("wd");
        for (Map<String, Object> job : store.list("job")) {
            if ("0".equals(String.valueOf(job.get("job_show")))) continue;
            if (call.user != null && store.marked("hidejob", call.user.id, String.valueOf(job.get("job7733_id")))) continue;
            Map<String, Object> company = store.record("company", String.valueOf(job.get("job7733_id")));
            if (!matches(job, text, "jobname", "requirement") && (company == null || !matches(company, text, "comname"))) continue;
            if (!matches(job, call.get("st"), "industry", "jobname")) continue;
            if (!matches(job, call.get("h").replace("全部", ""), "work_address", "area")) continue;
            if (!matches(job, call.get("salary"), "job_salary") || !matches(job, call.get("fuli"), "job_fuli")) continue;
            found.add(0, job);
        }
        found.sort(Comparator.comparing((Map<String, Object> job) -> String.valueOf(job.get("job_lastdate"))).reversed());
        // 附近 (the home feed's types_s 400, or the search list's radius dis): the jobs within dis km of the
        // request's point (zbx, zby), nearest first.
        double[] here = point(call.get("zbx"), call.get("zby"));
        int dis = call.get("dis").matches("\\d+") ? Integer.parseInt(call.get("dis")) : 0;
        if (here != null && (call.get("types_s").equals("400") || call.path.equals("jobinfo/jobsearch5") && dis > 0)) {
            found.removeIf(job -> point(store, job) == null || dis > 0 && km(here, point(store, job)) > dis);
            found.sort(Comparator.comparingDouble(job -> km(here, point(store, job))));
        }
        return found;
    }

    /**
     * The shown jobs a sentence ("我想找深圳的厨师工作") asks for. What it names is looked up in what is
     * stored: job titles and known job words (a job matches one its title contains), places (the
     * known cities and the parts of the jobs' work addresses: a job matches one its address holds) and
     * a monthly salary (a job matches when its top figure reaches it). A job must match each kind the
     * sentence names; a sentence naming none finds nothing, an empty one lists all.
     */
    static List<Map<String, Object>> sentenceSearch(Store store, Call call) {
        String sentence = call.get("keyword").trim();
        Call all = new Call(call.path, new TreeMap<>(), new HashMap<>());
        all.user = call.user;
        List<Map<String, Object>> shown = search(store, all);
        if (sentence.isEmpty()) return shown;
        Set<String> titles = new LinkedHashSet<>(), places = new LinkedHashSet<>();
        List<String> words = new ArrayList<>(EndpointsConfig.JOB_NAMES);
        for (Object names : EndpointsConfig.JOB_TYPES.values()) for (Object name : (List<?>) names) words.add((String) name);
        List<String> towns = new ArrayList<>(EndpointsConfig.cities());
        for (Map<String, Object> job : shown) {
            words.add(String.valueOf(job.get("jobname")));
            for (String part : String.valueOf(job.getOrDefault("work_address", "")).split("[省市区县镇]")) if (part.length() > 1) towns.add(part);
        }
        for (String word : words) if (word.length() > 1 && sentence.contains(word)) titles.add(word);
        for (String town : towns) if (sentence.contains(town)) places.add(town);
        Matcher figure = Pattern.compile("(\\d+(?:\\.\\d+)?)\\s*([万千kK]?)").matcher(sentence);
        double salary = 0;
        while (figure.find()) {
            double value = Double.parseDouble(figure.group(1)) * (figure.group(2).equals("万") ? 10000 : figure.group(2).isEmpty() ? 1 : 1000);
            if (value >= 1000) salary = value;
        }
        if (titles.isEmpty() && places.isEmpty() && salary == 0) return new ArrayList<>();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> job : shown) {
            if (!titles.isEmpty() && titles.stream().noneMatch(String.valueOf(job.get("jobname"))::contains)) continue;
            if (!places.isEmpty() && places.stream().noneMatch(String.valueOf(job.getOrDefault("work_address", ""))::contains)) continue;
            if (salary > 0 && topSalary(job) < salary) continue;
            found.add(job);
        }
        return found;
    }

    /** Where a job is (longitude, latitude): the point it was posted with, else its department's or its company's; null for none. */
    static double[] point(Store store, Map<String, Object> job) {
        Map<String, Object> dept = store.record("group_dept", String.valueOf(job.getOrDefault("job_group", "")));
        Map<String, Object> company = store.record("company", String.valueOf(job.get("job7733_id")));
        double[] point = point(job.get("zbx"), job.get("zby"));
        if (point == null && dept != null) point = point(dept.get("group_zbx"), dept.get("group_zby"));
        if (point == null && company != null) point = point(company.get("zb_x"), company.get("zb_y"));
        return point;
    }

    /** A point (longitude, latitude) from its two numbers; null when they are missing or 0, 0. */
    static double[] point(Object x, Object y) {
        try {
            double lng = Double.parseDouble(String.valueOf(x)), lat = Double.parseDouble(String.valueOf(y));
            return lng == 0 && lat == 0 ? null : new double[]{lng, lat};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The distance in km between two points (longitude, latitude), along the earth's surface. */
    static double km(double[] a, double[] b) {
        double dLat = Math.toRadians(b[1] - a[1]), dLng = Math.toRadians(b[0] - a[0]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[1])) * Math.cos(Math.toRadians(b[1])) * Math.pow(Math.sin(dLng / 2), 2);
        return 12742 * Math.asin(Math.sqrt(h));
    }

    /** The highest figure of a job's salary ("8000-10000" gives 10000; 0 when it has none). */
    static double topSalary(Map<String, Object> job) {
        double top = 0;
        Matcher figure = Pattern.compile("\\d+").matcher(String.valueOf(job.getOrDefault("job_salary", "")));
        while (figure.find()) top = Math.max(top, Double.parseDouble(figure.group()));
        return top;
    }

    /** Whether any word of text is in one of the record's fields; an empty text matches all. */
    static boolean matches(Map<String, Object> record, String text, String... names) {
        if (text == null || text.isBlank()) return true;
        for (String word : text.trim().split("[\\s,，]+")) {
            for (String name : names) {
                if (String.valueOf(record.getOrDefault(name, "")).contains(word)) return true;
            }
        }
        return false;
    }

    /** A job as the search lists, company page and AI search show it. */
    static Map<String, Object> jobItem(Store store, Map<String, Object> job) {
        Map<String, Object> item = new LinkedHashMap<>(Endpoints.post(job));
        Map<String, Object> company = store.record("company", String.valueOf(job.get("job7733_id")));
        Store.User owner = store.userById(String.valueOf(job.get("user_id")));
        String name = String.valueOf(job.get("jobname"));
        item.putAll(map("title", name, "apply_post", name, "job_groupname", name, "money", job.getOrDefault("job_salary", ""),
                "txtmem_name", company == null ? "" : company.get("comname"), "txtaddress", job.getOrDefault("work_address", ""),
                "job_area", job.getOrDefault("work_address", ""), "lastdate", job.get("job_lastdate"),
                "nicname", owner == null ? "" : owner.profile.get("nicname"), "nicface", owner == null ? "" : owner.profile.getOrDefault("face", "")));
        item.remove("list");
        return item;
    }

    /** The pages of a job and a company on the site, in the forms the app's link router opens (jobv, jobc). */
    static String jobUrl(Object companyId, Object jobId) {
        return "https://m.jobsite.example/jobv?job7733_id=" + companyId + "&jobs_id=" + jobId;
    }

    static String companyUrl(Object companyId) {
        return "https://m.jobsite.example/jobc?job7733_id=" + companyId;
    }

    /** A company's work places: its main group (is_main 1, the company's own contact and address), then its departments. */
    static List<Object> groups(Store store, Store.User user) {
        List<Object> groups = new ArrayList<>();
        Map<String, Object> company = store.record("company", user.id);
        if (company != null) groups.add(map("group_id", user.id, "group_name", company.get("comname"), "is_main", 1,
                "group_linkman", company.getOrDefault("linkman", user.profile.getOrDefault("nicname", "")),
                "group_tel", company.getOrDefault("linktel", user.mobile), "group_add", company.getOrDefault("txtaddress", ""),
                "group_zbx", company.getOrDefault("zb_x", ""), "group_zby", company.getOrDefault("zb_y", "")));
        groups.addAll(store.owned("group_dept", user.id));
        return groups;
    }

    static Map<String, Object> company(Store store, String id) throws BackendServer.Refusal {
        Map<String, Object> company = store.record("company", id);
        if (company == null) throw refuse("该公司不存在");
        return company;
    }

    static Map<String, Object> ownJob(Store store, Call call, String id) throws BackendServer.Refusal {
        return ownRecord(store, "job", call, id);
    }

    static Map<String, Object> ownRecord(Store store, String kind, Call call, String id) throws BackendServer.Refusal {
        Map<String, Object> record = store.record(kind, id);
        if (record == null || !call.requireUser().id.equals(record.get("user_id"))) throw refuse("记录不存在或已删除");
        return record;
    }

    /** A per-user word list kept as a record of this kind. */
    @SuppressWarnings("unchecked")
    static List<String> keywords(Store store, String kind, String userId) {
        return (List<String>) store.kind(kind).computeIfAbsent(userId, id -> map("list", new ArrayList<String>())).get("list");
    }

    static Object report(Store store, Call call, String kind, String target, String content, String type) throws BackendServer.Refusal {
        Store.User user = call.requireUser();
        if (content.isBlank() && type.isBlank()) throw refuse("请选择或填写举报原因");
        String id = store.nextId();
        store.put("report", id, map("id", id, "kind", kind, "target", target, "types", type, "content", content,
                "images", call.get("imageNameArr[]"), "user_id", user.id, "addtime", now()));
        return null;
    }

    static Object refuseVod() throws BackendServer.Refusal {
        throw refuse("视频服务暂未开放");
    }

    static List<Object> boons() {
        List<Object> list = new ArrayList<>();
        for (String name : EndpointsConfig.BENEFITS) list.add(map("name", name, "val", name, "group", 0));
        return list;
    }

    static List<Object> days() {
        return Arrays.asList(map("title", "发布天数", "content", EndpointsConfig.JOB_DAYS));
    }

    static final int FREE_DAYS = 30, POINTS_PER_DAY = 1, FREE_FLUSHES = 3, POINTS_PER_FLUSH = 1;

    /** What refreshing this many jobs takes today: {free refreshes, points}; the free ones start anew each day. */
    static int[] flushCost(Map<String, Object> wallet, int jobs) {
        if (!LocalDate.now().toString().equals(wallet.get("flush_date"))) {
            wallet.put("flush_date", LocalDate.now().toString());
            wallet.put("flush_free", FREE_FLUSHES);
        }
        int free = Math.min(jobs, (int) wallet.get("flush_free"));
        return new int[]{free, (jobs - free) * POINTS_PER_FLUSH};
    }

    /** A user's free posting days and points. */
    static Map<String, Object> wallet(Store store, Store.User user) {
        return store.kind("wallet").computeIfAbsent(user.id, id -> map("shyu_day", FREE_DAYS, "allpoint", 0));
    }

    /** The days a job is still shown for: its job_enddate less the days since they were set (0 when none). */
    static int endDays(Map<String, Object> job) {
        String days = String.valueOf(job.getOrDefault("job_enddate", ""));
        if (!days.matches("\\d+")) return 0;
        long passed = ChronoUnit.DAYS.between(LocalDate.parse(String.valueOf(job.getOrDefault("job_daysfrom", LocalDate.now()))), LocalDate.now());
        return (int) Math.max(0, Integer.parseInt(days) - passed);
    }

    static Map<String, Object> defaultWorkTime(Store store, String userId) {
        for (Map<String, Object> time : store.owned("worktime", userId)) if ("1".equals(time.get("def"))) return time;
        return null;
    }
}
