/*
 * Part of the backend stand-in (see BackendServer): the lookup data that the server owns (report
 * reasons, hot words, tips, filter options, job types, regions, privacy and app versions, web
 * style), kept here in one place, plus file uploads, the OSS upload credentials, the map picture
 * (a placeholder), the posters' QR codes, the app update's placeholder package and the AI-content
 * service, which answers from the request alone.
 */
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import backend.BackendServer.Call;
import backend.BackendServer.Refusal;

import static backend.Endpoints.map;

class EndpointsConfig {
    static final List<String> REPORT_REASONS = Arrays.asList("虚假信息", "违法违规", "色情低俗", "广告骚扰", "收取费用", "其他");
    static final List<String> HOT_WORDS = Arrays.asList("普工", "司机", "厨师", "销售", "文员", "保安");
    static final List<String> SEARCH_TIPS = Arrays.asList("输入职位名称、公司名称搜索", "可按地区、薪资筛选");
    static final List<String> SCHOOLS = Arrays.asList("北京大学", "清华大学", "复旦大学", "浙江大学");
    static final List<String> MAJORS = Arrays.asList("计算机科学与技术", "会计学", "机械设计制造及其自动化", "市场营销");
    static final List<String> TAGS = Arrays.asList("吃苦耐劳", "认真负责", "沟通能力强", "有驾照", "能倒班");
    static final List<String> CERTS = Arrays.asList("驾驶证", "电工证", "会计证", "健康证");
    static final List<String> JOB_NAMES = Arrays.asList("普工", "司机", "厨师", "销售", "文员", "保安", "会计", "仓管");
    static final List<String> POSITIONS = Arrays.asList("老板", "人事", "经理", "主管");
    static final List<String> EDUCATION = Arrays.asList("不限", "初中", "高中", "中专", "大专", "本科", "硕士");
    static final List<String> SEX = Arrays.asList("不限", "女", "男");
    static final List<String> MARRIAGE = Arrays.asList("未婚", "已婚");
    static final List<String> WORK_TYPES = Arrays.asList("全职", "兼职");
    static final List<String> DRIVE_LEVELS = Arrays.asList("不限", "C1", "C2", "A2");
    static final List<String> JOB_OBJECTS = Arrays.asList("不限", "应届生", "社会人员");
    static final List<String> JOB_NUMS = Arrays.asList("1人", "2-5人", "5人以上");
    static final List<Integer> JOB_DAYS = Arrays.asList(7, 15, 30);
    /** Ratings a seeker gives an interview. */
    static final List<String> REWORDS = Arrays.asList("满意", "一般", "不满意");
    static final List<String> BENEFITS = Arrays.asList("包吃", "包住", "五险一金", "年终奖", "双休");
    static final List<String> SALARIES = Arrays.asList("3000以下", "3000-5000", "5000-8000", "8000以上");
    static final List<String> INDUSTRIES = Arrays.asList("制造业", "餐饮", "物流", "零售", "互联网");
    /** Regions: province and a few of its cities. */
    static final List<Object> REGIONS = Arrays.asList(
            map("name", "广东", "list", Arrays.asList("广州", "深圳", "东莞", "佛山")),
            map("name", "浙江", "list", Arrays.asList("杭州", "宁波", "温州")),
            map("name", "北京", "list", Arrays.asList("北京")));
    static final Map<String, Object> JOB_TYPES = map("普工/技工", Arrays.asList("普工", "电工", "焊工"),
            "餐饮", Arrays.asList("厨师", "服务员"), "物流/运输", Arrays.asList("司机", "仓管", "快递员"),
            "销售/行政", Arrays.asList("销售", "文员", "会计"));
    /** Tabs of the dynamics page, by the sort ids that index/htlist9 orders by: 1100 most liked, 400 nearest, 300 newest. */
    static final List<Object> MENU = Arrays.asList(map("id", "1100", "name", "推荐"), map("id", "400", "name", "附近"),
            map("id", "300", "name", "最新"));
    /** The tab that opens the AI job search (id 800, no page of its own), offered to seekers. */
    static final Map<String, Object> AI_SEARCH_TAB = map("id", "800", "name", "AI找工作");
    /** The Me page's tool for seekers that opens the AI job search. */
    static final Map<String, Object> AI_SEARCH_TOOL = map("title", "AI找工作", "content", "说出想找的工作，AI帮你找", "buttom_txt", "去试试",
            "topages", "aisearch");

    /** The areas a list can be limited to (the menus' morelist): the whole country, then the known cities. */
    static List<Object> areas() {
        List<Object> list = new ArrayList<>(Arrays.asList(map("id", "0", "name", "全国")));
        for (String city : cities()) list.add(map("id", city, "name", city));
        return list;
    }

    /** The home page's shortcuts (SubmenuTo) for the role (logintype: com, per, or none signed out); to_search is what the app opens. */
    static List<Object> submenu(String role) {
        if (role.equals("com")) return Arrays.asList(map("id", "jobadd", "name", "发布职位", "to_search", "jobadd"),
                map("id", "joblist", "name", "职位管理", "to_search", "joblist"));
        List<Object> list = new ArrayList<>(Arrays.asList(map("id", "aisearch", "name", "AI找工作", "to_search", "aisearch"),
                map("id", "piaoliuping", "name", "漂流瓶", "to_search", "piaoliuping")));
        if (role.isEmpty()) list.add(map("id", "comzhaopin", "name", "企业招聘", "to_search", "comzhaopin"));
        return list;
    }
    /**
     * Tabs of the home page: the first is the job feed (its own filters sort it by nearby or newest);
     * each other tab searches its id as a keyword, so a tab is a job word named by itself.
     */
    static final List<Object> HOME_MENU = new ArrayList<>(Arrays.asList(map("id", "1", "name", "推荐")));
    static {
        for (String word : HOT_WORDS) HOME_MENU.add(map("id", word, "name", word));
    }
    static final List<Object> DYNAMIC_TYPES = Arrays.asList(map("id", "1", "title", "招聘"), map("id", "2", "title", "求职"),
            map("id", "3", "title", "生活"));
    static final List<Object> QUICK_QUESTIONS = Arrays.asList(map("id", "1", "wenti", "工作时间是怎样的？"),
            map("id", "2", "wenti", "包吃住吗？"), map("id", "3", "wenti", "工资怎么发？"));
    /** Notices pinned on the message tab. */
    static final List<Object> PINNED_NOTICES = new ArrayList<>();
    static final int PRIVACY_VERSION = 1;
    /**
     * The published app version: the setting "syravio.app.version" ("version,versioncode[,notes]",
     * e.g. "1.7.7,177,修复已知问题"), by default the app's own 1.7.6 (176), above which the app shows
     * the update dialog.
     */
    static Map<String, Object> appVersion() {
        String[] parts = System.getProperty("syravio.app.version", "1.7.6,176").split(",", 3);
        return map("version", parts[0].trim(), "versioncode", Integer.parseInt(parts[1].trim()),
                "content", parts.length > 2 ? parts[2] : "", "isup", "0", "apk_url", "");
    }
    static final Map<String, String> WEB_STYLE = Map.of("bg_color", "#FFFFFF", "txt_color", "#333333");

    static List<Object> kv(List<String> names, String valueKey) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) list.add(map("name", names.get(i), valueKey, String.valueOf(i)));
        return list;
    }

    /** A year picker's range as the app reads it: [first, last]. */
    static List<Integer> years(int from, int to) {
        return Arrays.asList(from, to);
    }

    /** Sex options of a resume: the code is the index in SEX (1 女, 2 男), as the app stores it. */
    static List<Object> sexes() {
        return kv(SEX, "value").subList(1, 3);
    }

    /** The name a stored code (an index into names) stands for; a value that is no code is a name already. */
    static String name(List<String> names, Object code) {
        String text = code == null ? "" : String.valueOf(code);
        return text.matches("\\d") && Integer.parseInt(text) < names.size() ? names.get(Integer.parseInt(text)) : text;
    }

    static void register(BackendServer server) {
        Store store = server.store;
        // Lookup lists
        server.on("info/jubao", call -> REPORT_REASONS);
        server.on("index/hotwordht", call -> HOT_WORDS);
        server.on("index/showtishi", call -> SEARCH_TIPS);
        server.on("index/showtishitab", call -> SEARCH_TIPS);
        server.on("tabsmanage/xuexiaotips", call -> SCHOOLS);
        server.on("tabsmanage/zhuanyetips", call -> MAJORS);
        server.on("tabsmanage/biaoqiantips", call -> TAGS);
        server.on("jobsmanage/zhengshutips", call -> CERTS);
        server.on("jobsmanage/jobstips", call -> JOB_NAMES);
        server.on("info/rezhiwu", call -> POSITIONS);
        server.on("tabsmanage/biaoqianchecktxt", call -> {
            call.extras.put("check_num", 5);
            return TAGS;
        });
        server.on("compose/htmoban", call -> Arrays.asList("今天招聘：", "求职：", "分享："));
        server.on("index/area", call -> REGIONS.stream().map(r -> ((Map<?, ?>) r).get("name")).toList());
        server.on("jobinfo/jobsfenlei", call -> {
            List<Object> list = new ArrayList<>();
            JOB_TYPES.forEach((name, names) -> list.add(map("fenlei", name, "list", names)));
            return list;
        });
        server.on("jobinfo/searchext2", call -> map("diqu", cities(), "gongzi", SALARIES, "hangye", INDUSTRIES,
                "fenlei", kv(new ArrayList<>(JOB_TYPES.keySet()), "val"), "drive", kv(DRIVE_LEVELS.subList(1, 4), "val"),
                "fuli", kv(BENEFITS, "val"), "pianqu", new ArrayList<>(), "shangquan", new ArrayList<>()));
        server.on("tabinfo/searchext", call -> map("diqu", cities(), "age", map("start", 16, "end", 60),
                "shgao", map("start", 140, "end", 200), "sex", kv(SEX, "val"), "xueli", kv(EDUCATION, "val"),
                "drive", kv(DRIVE_LEVELS.subList(1, 4), "val"), "marr", kv(MARRIAGE, "val"),
                "photo", kv(Arrays.asList("有照片"), "val"), "newtab", kv(Arrays.asList("新简历"), "val"),
                "gjrc", kv(Arrays.asList("高级人才"), "val"), "isgraduate", kv(Arrays.asList("应届生"), "val")));
        server.on("jobsmanage/companyreg", call -> map("area", REGIONS,
                "industry", Arrays.asList(map("name", "行业", "list", INDUSTRIES))));
        server.on("tabsmanage/perinfo", call -> map("edu_year", years(1970, 2026), "work_year", years(1970, 2026),
                "p_year", years(1950, 2010), "p_sex", sexes(), "p_xueli", kv(EDUCATION, "value"),
                "p_leixin", kv(WORK_TYPES, "value"), "pingjia", TAGS, "workmoban", new ArrayList<>(),
                "work_area", REGIONS, "list", call.user == null || store.record("resume", call.user.id) == null
                        ? map("p_leixin", "0") : store.record("resume", call.user.id)));
        server.on("upapp/yinsi", call -> {
            call.extras.put("version", PRIVACY_VERSION);
            call.extras.put("is_show", 0);
            return null;
        });
        server.on("upapp/android/*", call -> {
            call.extras.putAll(appVersion());
            // The package is a placeholder kept on the storage server (this server's files), named by its version.
            String key = "apk/syravio_" + call.extras.get("version") + ".apk";
            store.files.computeIfAbsent(key, k -> placeholderApk(String.valueOf(call.extras.get("version"))));
            call.extras.put("apk_url", server.fileAddress(key));
            return null;
        });
        server.on("info/restyle", call -> map("android", WEB_STYLE));
        server.on("index/topimg3", call -> map("info", new ArrayList<>(), "setinfo", map("opt", 0)));
        server.on("test/tst", call -> null);
        server.on("login/ipsit", call -> map("province", "", "city", "", "district", ""));
        server.on("aicontent/getyuyintoken", call -> map("Token", UUID.randomUUID().toString(),
                "ExpireTime", System.currentTimeMillis() / 1000 + 3600));
        server.on("jobinfo/mapimg", call -> mapPicture(call));
        // The posters' QR code (its parameters signed into the path): a job's address, or with no job its company's page.
        server.on("jobsmanage/createcode/**", call -> {
            if (call.get("jobs_id").isEmpty()) return qrPicture(EndpointsJobs.companyUrl(EndpointsJobs.company(store, call.get("job7733_id")).get("job7733_id")));
            Map<String, Object> job = Endpoints.job(store, call);
            return qrPicture(EndpointsJobs.jobUrl(job.get("job7733_id"), job.get("jobs_id")));
        });
        // The places of the shown jobs by their area (job_area): each job's point, named by its company.
        server.on("jobinfo/addressarr2", call -> {
            Map<String, List<Object>> areas = new LinkedHashMap<>();
            for (Map<String, Object> job : store.list("job")) {
                double[] point = EndpointsJobs.point(store, job);
                if (point == null || "0".equals(String.valueOf(job.get("job_show")))) continue;
                Map<String, Object> company = store.record("company", String.valueOf(job.get("job7733_id")));
                Map<String, Object> place = map("zb", point[0] + "," + point[1], "name", company == null ? job.get("jobname") : company.get("comname"));
                List<Object> places = areas.computeIfAbsent(String.valueOf(job.getOrDefault("work_address", "")), area -> new ArrayList<>());
                if (!places.contains(place)) places.add(place);
            }
            List<Object> list = new ArrayList<>();
            areas.forEach((area, places) -> list.add(map("area", area, "zuobiao", places)));
            return list;
        });
        server.on("rongyun/msgalert", call -> map("word", new ArrayList<>(), "img", new ArrayList<>(), "isurl", map("checked", 0)));
        server.on("rongyun/changyonglist", call -> Arrays.asList(map("id", "1", "content", "您好，请问还招人吗？"),
                map("id", "2", "content", "方便发一下工作地址吗？")));
        server.on("rongyun/wentilist", call -> QUICK_QUESTIONS);

        // Uploads: the file is kept in Store.files and answered with its address on this server.
        for (String path : Arrays.asList("person/upfaceapp", "person/comphoto", "person/comuploadlogo",
                "person/comyyzzreg", "person/comyyzz")) {
            server.on(path, call -> upload(server, call));
        }
        // OSS upload credentials (compose/getvodauth): a token that the PUT handler accepts.
        server.on("compose/getvodauth", call -> {
            call.requireUser();
            String token = UUID.randomUUID().toString();
            store.ossTokens.add(token);
            return map("RequestId", UUID.randomUUID().toString(), "Credentials", map("AccessKeyId", "backend-standin",
                    "AccessKeySecret", UUID.randomUUID().toString(), "SecurityToken", token,
                    "Expiration", Instant.now().plusSeconds(3600).toString()),
                    "AssumedRoleUser", map("Arn", "", "AssumedRoleId", ""));
        });

        // AI content: plain text built from the request alone.
        server.on("aicontent/zwmiaoshu", call -> raw(call, "岗位：" + call.get("content") + "\n岗位职责：\n1. 完成"
                + call.get("content") + "的日常工作；\n2. 服从工作安排。\n任职要求：\n1. 身体健康，责任心强；\n2. "
                + call.get("content_input")));
        server.on("aicontent/gzjinli", call -> raw(call, "在" + call.get("content") + "岗位工作期间，认真完成本职工作。"
                + call.get("content_input")));
        server.on("aicontent/jlpingjia", call -> raw(call, "本人工作认真负责，" + call.get("content") + call.get("content_input")));
        server.on("aicontent/dongtai", call -> raw(call, call.get("content")));
        server.on("aicontent/automsg", call -> raw(call, "您好，" + call.get("jobname") + "的岗位还在招聘，欢迎沟通。"));
        server.on("aicontent/zhaohuyu", call -> raw(call, ("1".equals(call.get("moban_id")) ? "您好，我想了解一下这个岗位，" : "您好，对您的岗位很感兴趣，")
                + (call.get("content").isEmpty() ? "" : call.get("content") + "，") + "方便聊聊吗？"));
        server.on("tabsmanage/biaoqiancheck", call -> raw(call, call.get("content")));
        server.on("aicontent/jobsalary", call -> {
            List<String> salaries = new ArrayList<>();
            for (Map<String, Object> job : store.list("job")) {
                if (call.get("jobname").equals(job.get("jobname")) && !"".equals(job.getOrDefault("job_salary", ""))) {
                    salaries.add(String.valueOf(job.get("job_salary")));
                }
            }
            return raw(call, salaries.isEmpty() ? "暂无" + call.get("jobname") + "的薪资数据"
                    : call.get("jobname") + "的薪资：" + String.join("、", salaries));
        });
        server.on("aicontent/checkjobinfo", call -> {
            Map<String, Object> job = store.record("job", call.get("jobs_id"));
            if (job == null) throw new Refusal(BackendServer.REFUSED, "该职位已删除");
            int filled = (int) Arrays.asList("jobname", "job_salary", "requirement", "work_address", "job_fuli").stream()
                    .filter(f -> !"".equals(job.getOrDefault(f, ""))).count();
            return rawJson(call, map("score", filled * 20, "dengji", filled > 3 ? "良" : "差", "jobname", 100,
                    "salary", "".equals(job.getOrDefault("job_salary", "")) ? 0 : 100, "miaoshu", "".equals(job.getOrDefault("requirement", "")) ? 0 : 100,
                    "workaddress", "".equals(job.getOrDefault("work_address", "")) ? 0 : 100,
                    "fuli", "".equals(job.getOrDefault("job_fuli", "")) ? 0 : 100,
                    "pingjia", "", "youhua", new ArrayList<>()));
        });
        server.on("aicontent/checktabinfo", call -> {
            Map<String, Object> resume = store.record("resume", call.get("tables_id"));
            if (resume == null) throw new Refusal(BackendServer.REFUSED, "简历不存在");
            return rawJson(call, map("base_info", 100, "education", store.owned("edu", (String) resume.get("person_id")).isEmpty() ? 0 : 100,
                    "work", store.owned("work", (String) resume.get("person_id")).isEmpty() ? 0 : 100,
                    "yixiang", "".equals(resume.getOrDefault("tojob", "")) ? 0 : 100,
                    "pingjia", "".equals(resume.getOrDefault("p_pingjia", "")) ? 0 : 100, "jianyi", "", "youhua", new ArrayList<>()));
        });
    }

    /**
     * The map picture of a place (jobinfo/mapimg), which the app decodes from Base64 as the picture's
     * bytes: there are no map tiles here, so it is a plain placeholder of the asked size (a grey
     * ground with a red marker in the middle), drawn as a PNG.
     */
    static String mapPicture(Call call) {
        int width = call.get("width").matches("\\d{1,4}") ? Math.min(2048, Math.max(1, Integer.parseInt(call.get("width")))) : 640;
        int height = call.get("height").matches("\\d{1,4}") ? Math.min(2048, Math.max(1, Integer.parseInt(call.get("height")))) : 384;
        ByteArrayOutputStream rows = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            rows.write(0); // no filter
            for (int x = 0; x < width; x++) {
                boolean marker = Math.abs(x - width / 2) <= 6 && Math.abs(y - height / 2) <= 6;
                rows.write(marker ? 0xE5 : 0xEE);
                rows.write(marker ? 0x39 : 0xEE);
                rows.write(marker ? 0x35 : 0xEE);
            }
        }
        return Base64.getEncoder().encodeToString(png(width, height, 2, rows));
    }

    /** A PNG of 8-bit samples in the given colour type (0 grey, 2 RGB) from its unfiltered rows. */
    static byte[] png(int width, int height, int colourType, ByteArrayOutputStream rows) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        pngChunk(png, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) colourType).put(new byte[3]).array());
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflate = new DeflaterOutputStream(data)) {
            rows.writeTo(deflate);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        pngChunk(png, "IDAT", data.toByteArray());
        pngChunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    /** A QR code of the text (ZXing), black on white, as a grey-scale PNG. */
    static byte[] qrPicture(String text) throws Refusal {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300, Map.of(EncodeHintType.CHARACTER_SET, "UTF-8", EncodeHintType.MARGIN, 2));
        } catch (WriterException e) {
            throw new Refusal(BackendServer.REFUSED, "二维码生成失败");
        }
        ByteArrayOutputStream rows = new ByteArrayOutputStream();
        for (int y = 0; y < matrix.getHeight(); y++) {
            rows.write(0); // no filter
            for (int x = 0; x < matrix.getWidth(); x++) rows.write(matrix.get(x, y) ? 0 : 0xFF);
        }
        return png(matrix.getWidth(), matrix.getHeight(), 0, rows);
    }

    /** A placeholder install package: a zip holding only a note of the version it stands for. */
    static byte[] placeholderApk(String version) {
        ByteArrayOutputStream apk = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(apk)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write(("Placeholder package of version " + version + " from the backend stand-in.\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return apk.toByteArray();
    }

    private static void pngChunk(ByteArrayOutputStream png, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        png.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        png.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        png.writeBytes(data);
        png.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    @SuppressWarnings("unchecked")
    static List<String> cities() {
        List<String> list = new ArrayList<>();
        for (Object region : REGIONS) list.addAll((List<String>) ((Map<?, ?>) region).get("list"));
        return list;
    }

    /** Keeps an uploaded file and answers its address; the reply shapes read path (and photo_id). */
    static Object upload(BackendServer server, Call call) throws Refusal {
        // The resume host sends no token: a resume photo's user is the owner of the resume (tables_id).
        Map<String, Object> owned = call.user == null ? server.store.record("resume", call.get("tables_id")) : null;
        Store.User user = owned != null ? server.store.userById((String) owned.get("user_id")) : call.requireUser();
        if (call.files.isEmpty()) throw new Refusal(BackendServer.REFUSED, "请选择文件");
        String id = server.store.nextId();
        String name = "files/" + user.id + "/" + id;
        server.store.files.put(name, call.files.values().iterator().next());
        String url = server.baseUrl() + name;
        // A face sent with a resume's tables_id is the resume photo, else the account's avatar.
        Map<String, Object> resume = server.store.record("resume", user.id);
        if (call.path.equals("person/upfaceapp") && resume != null && call.params.containsKey("tables_id")) resume.put("p_photo", url);
        else if (call.path.equals("person/upfaceapp")) user.profile.put("face", url);
        call.extras.put("path", url);
        call.extras.put("photo_id", id);
        if (call.path.equals("person/comphoto")) {
            server.store.put("comphoto", id, map("photo_id", id, "photo_url", url, "user_id", user.id));
        }
        Map<String, Object> company = server.store.record("company", user.id);
        if (call.path.endsWith("logo") && company != null) company.put("logo_url", url);
        // A business licence waits for a review that the stand-in has no one to do: it stays pending.
        if (call.path.contains("yyzz")) {
            user.profile.put("yyzz", url);
            if (company != null) company.put("yyzz_url", url);
            call.extras.put("is_ok", 0);
            call.extras.put("showtips", 1);
            call.extras.put("msg2", "营业执照已提交，等待审核");
            call.extras.put("comname", user.profile.getOrDefault("comname", ""));
        }
        return map("path", url, "photo_id", id);
    }

    static Object raw(Call call, String text) {
        call.raw = true;
        return text;
    }

    static Object rawJson(Call call, Object value) {
        call.raw = true;
        return value;
    }
}
