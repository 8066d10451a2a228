/*
 * Stand-in for the app's own backend (the product's server cannot be had): the endpoints of
 * writing and sponsoring articles, the spread centre, investigations.
 */
package com.rentania.news.standin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.rentania.news.standin.BackendStandIn.fail;
import static com.rentania.news.standin.BackendStandIn.object;
import static com.rentania.news.standin.BackendStandIn.ok;

/**
 * canwritearticle, get_saved_article_detail, add_article, delete_article_image (the writing
 * screen); add_article_spread, homespreads, get_spread_log_detail (spreads, kept in the Store
 * since the article and user screens read them); researchlist, add_research_questions,
 * add_custom_research (investigations). Answer keys follow SaveOrReleaseArticleResults,
 * RecoveryNotReleaseArticleResults, HomeArticleResults, SpreadDetailsResults and
 * InvestigationNoticeResults.
 */
class WritingEndpoints {

    /** add_article OperateType */
    private static final int SAVE_DRAFT = 1;
    private static final int PUBLISH = 2;
    /** add_article TargetType */
    private static final String TARGET_COMPANY = "公司";
    private static final String TARGET_INDUSTRY = "行业";

    /** The user's unpublished article (one a user). */
    private static class Draft {
        int id;
        String category;
        String targetType;
        int targetId;
        String title;
        String content;
    }

    private final BackendStandIn server;
    private final Store store;
    /** user id -> draft; guarded by the store's lock */
    private final Map<Integer, Draft> drafts = new HashMap<>();

    private WritingEndpoints(BackendStandIn server) {
        this.server = server;
        this.store = server.store();
    }

    static void register(BackendStandIn server) {
        WritingEndpoints e = new WritingEndpoints(server);
        server.signedIn("canwritearticle", e::canWriteArticle);
        server.signedIn("get_saved_article_detail", e::savedArticle);
        server.signedIn("add_article", e::addArticle);
        server.signedIn("delete_article_image", e::deleteArticleImage);
        server.signedIn("add_article_spread", e::addSpread);
        server.open("homespreads", e::spreadCentre);
        server.signedIn("get_spread_log_detail", e::spreadLog);
        server.open("researchlist", e::researchList);
        server.signedIn("add_research_questions", e::addResearchQuestions);
        server.signedIn("add_custom_research", e::addCustomResearch);
    }

    // ---------------------------------------------------------------- writing

    /** Any signed-in user may write (nothing in the app asks yet). */
    private Object canWriteArticle(BackendStandIn.Call call) {
        return ok();
    }

    /** → RecoveryNotReleaseArticleResults {data: the draft, or null when there is none}. */
    private Object savedArticle(BackendStandIn.Call call) {
        synchronized (store) {
            Draft d = drafts.get(call.user.id);
            if (d == null) {
                return ok(null);
            }
            return ok(object(
                    "articleId", d.id,
                    "target_id", d.targetId,
                    "target_type", d.targetType,
                    "title", d.title,
                    "category", d.category,
                    "target", targetName(d.targetType, d.targetId),
                    "content", server.html(d.content)));
        }
    }

    /**
     * SaveOrReleaseArticleParams {id, OperateType 1 draft / 2 publish, Catagory 资讯|研报,
     * TargetType 公司|行业, TargetId, Title, Content} → SaveOrReleaseArticleResults {data: the id}.
     * A draft replaces the user's draft (keeping its id); publishing the draft's id (or 0) adds the
     * article, which then shows in home_articles of its type; publishing an own article's id
     * changes it.
     */
    private Object addArticle(BackendStandIn.Call call) {
        int operate = call.integer("OperateType", 0);
        String category = call.string("Catagory");
        String targetType = call.string("TargetType");
        int targetId = call.integer("TargetId", 0);
        String title = call.string("Title") == null ? "" : call.string("Title").trim();
        String content = call.string("Content") == null ? "" : call.string("Content").replace(server.baseUrl(), "/");
        if (operate != SAVE_DRAFT && operate != PUBLISH) {
            return fail(1, "操作类型不正确");
        }
        if (title.isEmpty()) {
            return fail(1, "请输入文章标题");
        }
        if (!Store.TYPE_NEWS.equals(category) && !Store.TYPE_REPORT.equals(category)) {
            return fail(1, "请选择文章类型");
        }
        if (targetName(targetType, targetId) == null) {
            return fail(1, "请选择描述对象");
        }
        if (content.replaceAll("<[^>]*>", "").trim().isEmpty()) {
            return fail(1, "正文不能为空");
        }
        Store.User me = call.user;
        int id = call.integer("id", 0);
        synchronized (store) {
            Draft draft = drafts.get(me.id);
            if (operate == SAVE_DRAFT) {
                if (draft == null) {
                    draft = new Draft();
                    draft.id = store.newArticleId();
                    drafts.put(me.id, draft);
                }
                draft.category = category;
                draft.targetType = targetType;
                draft.targetId = targetId;
                draft.title = title;
                draft.content = content;
                return ok(draft.id);
            }
            Store.Article a = store.article(id);
            boolean isNew = a == null;
            if (isNew) {
                if (id != 0 && (draft == null || draft.id != id)) {
                    return fail(1, "文章不存在");
                }
                a = new Store.Article();
                a.id = id != 0 ? id : store.newArticleId();
                a.author_type = 1;
                a.author_id = me.id;
                if (draft != null && draft.id == a.id) {
                    drafts.remove(me.id);
                }
            } else if (a.author_type != 1 || a.author_id != me.id) {
                return fail(1, "只能修改自己的文章");
            }
            a.type = category;
            a.title = title;
            a.content = content;
            boolean company = TARGET_COMPANY.equals(targetType);
            a.company_id = company ? targetId : 0;
            a.industry_id = company ? 0 : targetId;
            a.publishtime = BackendStandIn.now();
            if (isNew) {
                store.addArticle(a);
                server.notifyFollowers(me, 3, a.id, a.title, "");
                server.notifyWatchers(a);
            }
            return ok(a.id);
        }
    }

    /** WriteBarImgDelParams {ImgName} → the uploaded image is no longer served. */
    private Object deleteArticleImage(BackendStandIn.Call call) {
        if (!store.removeUpload(call.string("ImgName"))) {
            return fail(1, "图片不存在");
        }
        return ok();
    }

    /** The company's short name or the industry's name the target points at, or null. */
    private String targetName(String targetType, int targetId) {
        if (TARGET_COMPANY.equals(targetType)) {
            Store.Company c = store.company(targetId);
            return c == null ? null : c.abbr;
        }
        if (TARGET_INDUSTRY.equals(targetType)) {
            for (Store.Industry i : store.industries()) {
                if (i.id == targetId) {
                    return i.name;
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- spreads

    /**
     * ArticleSpreadParams {ArticleId, Price 0.5-99 a packet, People (packets), Keyword1 required,
     * Keyword2, Keyword3}: the total (at least 100) is paid from the caller's balance; the article
     * then pays Price a reader and shows in the spread centre.
     */
    private Object addSpread(BackendStandIn.Call call) {
        double price = call.data.has("Price") ? call.data.get("Price").getAsDouble() : 0;
        int people = call.integer("People", 0);
        String keyword1 = call.string("Keyword1") == null ? "" : call.string("Keyword1").trim();
        if (price < 0.5 || price > 99) {
            return fail(1, "单个红包金额须在0.5至99元之间");
        }
        if (people <= 0) {
            return fail(1, "红包个数须大于0");
        }
        BigDecimal total = BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(people)).setScale(2, RoundingMode.HALF_UP);
        if (total.compareTo(BigDecimal.valueOf(100)) < 0) {
            return fail(1, "推广总金额不能少于100元");
        }
        if (keyword1.isEmpty()) {
            return fail(1, "请填写必填关键字");
        }
        Store.User me = call.user;
        synchronized (store) {
            Store.Article a = store.article(call.integer("ArticleId", 0));
            if (a == null) {
                return fail(1, "文章不存在");
            }
            BigDecimal left = BigDecimal.valueOf(me.money).subtract(total);
            if (left.signum() < 0) {
                return fail(1, "余额不足");
            }
            me.money = left.setScale(2, RoundingMode.HALF_UP).doubleValue();
            Store.Spread s = new Store.Spread();
            s.article_id = a.id;
            s.user_id = me.id;
            s.price = price;
            s.total = people;
            s.keyword1 = keyword1;
            s.keyword2 = call.string("Keyword2") == null ? "" : call.string("Keyword2").trim();
            s.keyword3 = call.string("Keyword3") == null ? "" : call.string("Keyword3").trim();
            s.time = BackendStandIn.now();
            store.addSpread(s);
            a.money = price;
            a.spreads++;
            store.ledger(me.id, Store.LEDGER_SPONSOR, total.doubleValue(), store.authorName(a), a.title);
            return ok();
        }
    }

    /**
     * SpreadCenterParams {Index 1-based, Size} → HomeArticleResults rows, one a spread with packets
     * left, the latest first.
     */
    private Object spreadCentre(BackendStandIn.Call call) {
        StartEndpoints start = new StartEndpoints(server);
        synchronized (store) {
            List<Store.Spread> chosen = new ArrayList<>();
            for (Store.Spread s : store.spreads()) {
                if (s.fetches.size() < s.total) {
                    chosen.add(s);
                }
            }
            chosen.sort((x, y) -> {
                int byTime = y.time.compareTo(x.time);
                return byTime != 0 ? byTime : Integer.compare(y.id, x.id);
            });
            List<Object> rows = new ArrayList<>();
            for (Store.Spread s : page(call, chosen)) {
                Map<String, Object> row = start.articleRow(store.article(s.article_id));
                row.put("sprid", s.id);
                row.put("sprtime", s.time);
                row.put("price", s.price);
                row.put("total", s.total);
                row.put("fetched", s.fetches.size());
                rows.add(row);
            }
            return ok(rows);
        }
    }

    /** SpreadDetailsParams {Index, Size, sprid} → SpreadDetailsResults: who fetched a packet, latest first. */
    private Object spreadLog(BackendStandIn.Call call) {
        int sprid = call.integer("sprid", 0);
        synchronized (store) {
            for (Store.Spread s : store.spreads()) {
                if (s.id == sprid) {
                    List<Store.Fetch> fetches = new ArrayList<>(s.fetches);
                    Collections.reverse(fetches);
                    List<Object> rows = new ArrayList<>();
                    for (Store.Fetch f : page(call, fetches)) {
                        Store.User u = store.user(f.user_id);
                        rows.add(object("image", server.url(u.avatar), "name", u.nickname, "fetchedTime", f.time));
                    }
                    return ok(rows);
                }
            }
        }
        return fail(1, "推广不存在");
    }

    // ---------------------------------------------------------------- investigations

    /** InvestigationNoticeParams {Index, Size} → InvestigationNoticeResults, the latest asked first. */
    private Object researchList(BackendStandIn.Call call) {
        synchronized (store) {
            List<Store.Research> all = store.researches();
            Collections.reverse(all);
            List<Object> rows = new ArrayList<>();
            for (Store.Research r : page(call, all)) {
                Store.Company c = store.company(r.companyId);
                rows.add(object(
                        "id", r.id,
                        "companyId", r.companyId,
                        "companyName", c.abbr,
                        "companyLogo", server.url(c.logo),
                        "researchObject", r.researchObject,
                        "researchLocation", r.researchLocation,
                        "researchTime", r.researchTime,
                        "type", r.type,
                        "description", r.description));
            }
            return ok(rows);
        }
    }

    /** InvestigationOfentrustmentParams {ResearchId, Question1, Question2}: the caller's questions are kept with it. */
    private Object addResearchQuestions(BackendStandIn.Call call) {
        Store.ResearchQuestion q = new Store.ResearchQuestion();
        q.userId = call.user.id;
        q.question1 = call.string("Question1") == null ? "" : call.string("Question1").trim();
        q.question2 = call.string("Question2") == null ? "" : call.string("Question2").trim();
        q.time = BackendStandIn.now();
        if (q.question1.isEmpty() && q.question2.isEmpty()) {
            return fail(1, "请填写要委托调查的问题");
        }
        synchronized (store) {
            for (Store.Research r : store.researches()) {
                if (r.id == call.integer("ResearchId", 0)) {
                    r.questions.add(q);
                    return ok();
                }
            }
            return fail(1, "调查不存在");
        }
    }

    /**
     * InvestigationDiyParams {CompanyId, ResearchObject, ResearchLocation, BeginDate, EndDate
     * (yyyy-MM-dd), ContactPhone, Request, type 1 on site / 2 phone}: kept as a new investigation,
     * which the notice list then shows.
     */
    private Object addCustomResearch(BackendStandIn.Call call) {
        Store.Research r = new Store.Research();
        r.companyId = call.integer("CompanyId", 0);
        r.researchObject = call.string("ResearchObject");
        r.researchLocation = call.string("ResearchLocation");
        r.type = call.integer("type", 0);
        r.description = call.string("Request") == null ? "" : call.string("Request").trim();
        r.userId = call.user.id;
        r.contactPhone = call.string("ContactPhone");
        String begin = call.string("BeginDate");
        r.endDate = call.string("EndDate");
        if (store.company(r.companyId) == null) {
            return fail(1, "请选择公司");
        }
        if (r.researchObject == null || r.researchObject.trim().isEmpty() || (r.type != 1 && r.type != 2)) {
            return fail(1, "请选择调查对象和方式");
        }
        if (r.contactPhone == null || !r.contactPhone.matches("1\\d{10}")) {
            return fail(1, "手机号格式不正确");
        }
        if (r.description.isEmpty()) {
            return fail(1, "请填写调查内容");
        }
        try {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            day.setLenient(false);
            if (day.parse(r.endDate).before(day.parse(begin))) {
                return fail(1, "结束日期不能早于开始日期");
            }
        } catch (ParseException | RuntimeException badDate) {
            return fail(1, "日期格式不正确");
        }
        r.researchTime = begin + "T00:00:00";
        store.addResearch(r);
        return ok();
    }

    // ---------------------------------------------------------------- paging

    /** The page of the list the call's {Index 1-based, Size} asks for (empty past the end). */
    private static <T> List<T> page(BackendStandIn.Call call, List<T> all) {
        int index = Math.max(1, call.integer("Index", 1));
        int size = call.integer("Size", 20);
        if (size <= 0) {
            size = 20;
        }
        int from = Math.min(all.size(), (index - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
