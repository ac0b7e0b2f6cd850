// Stand-in backend (see Backend): picture/text, video and team consults, business settings, common phrases.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import static backend.Backend.JSON;
import static backend.Backend.fail;
import static backend.Backend.find;
import static backend.Backend.ok;
import static backend.Backend.page;

/**
 * Registers consult handlers on a Backend after seeding its tables from a JSON file; the handlers
 * read the request body and the logged-in doctor, change rows of the shared consults,
 * consultMessages, docPhrases, attachments and videoRooms tables in place, and answer with ok,
 * fail or page. A consult's state comes only from its consultStatus text through stateNumber, and
 * a going consult's sub-status through subStatus, which depends on whether docId, startTime or
 * consultTime is set, so grabbing, replying or planning a time moves a consult between lists.
 * Listed and detailed consults are deep copies with a status text added by described, while detail
 * marks the stored row read. Message lists leave out withdrawn messages (enable false) and sort
 * them by replyTime.
 */
class ConsultServices {

    static void register(final Backend b) throws java.io.IOException {
        b.seed("seed-consults.json");

        // ---- consult lists and counts

        // 咨询列表: the doctor's consults of the asked types, by status number or sub-status; a new
        // picture consult nobody has answered is listed under its sub-status only.
        b.signedIn("nethos.consult.info.list", r -> {
            List<String> types = strings(r.body.get("typeList"));
            List<String> statuses = strings(r.body.get("statusList"));
            String sub = r.text("subStatus");
            return list(b, r, c -> docId(r).equals(c.path("docId").asText())
                    && (types.isEmpty() || types.contains(c.path("consultType").asText()))
                    && (statuses.isEmpty() || statuses.contains(String.valueOf(stateNumber(c))))
                    && (sub == null ? !"waitHandle".equals(subStatus(c)) : sub.equals(subStatus(c))));
        });
        // 未处理数量 of the doctor's picture consults (and of the team consults of his teams).
        b.signedIn("nethos.consult.info.docpic.nohandle.count", r -> {
            ObjectNode count = JSON.createObjectNode();
            count.put("noHandleNewDocPicConsultCount", 0).put("goingNoReplyDocPicConsultCount", 0)
                    .put("completeDocPicConsultCount", 0);
            count.put("noHandleNewTeamPicConsultCount", 0).put("myJoinNoReadTeamPicConsultCount", 0)
                    .put("noJoinNoReadTeamPicConsultCount", 0).put("cancelTeamPicConsultCount", 0);
            for (JsonNode c : b.table("consults")) {
                if ("TEAMPIC".equals(c.path("consultType").asText()) && ofMyTeam(c, r)) {
                    if (stateNumber(c) == -1)
                        increment(count, "cancelTeamPicConsultCount");
                    else if ("waitHandle".equals(subStatus(c)))
                        increment(count, "noHandleNewTeamPicConsultCount");
                    else if (!c.path("haveRead").asBoolean())
                        increment(count, joined(c, docId(r)) ? "myJoinNoReadTeamPicConsultCount" : "noJoinNoReadTeamPicConsultCount");
                }
                if (!"DOCPIC".equals(c.path("consultType").asText()) || !docId(r).equals(c.path("docId").asText()))
                    continue;
                String sub = subStatus(c);
                if ("waitHandle".equals(sub))
                    increment(count, "noHandleNewDocPicConsultCount");
                else if (stateNumber(c) == 2 && "PAT".equals(c.path("lastReplierType").asText()))
                    increment(count, "goingNoReplyDocPicConsultCount");
                else if (stateNumber(c) >= 4 && !c.path("haveRead").asBoolean())
                    increment(count, "completeDocPicConsultCount");
            }
            return ok(count);
        });

        // ---- one consult

        b.services.put("nethos.consult.info.detail", r -> detail(b, r));
        b.services.put("nethos.consult.message.list", r -> messages(b, r));
        b.services.put("nethos.consult.message.list.v3", r -> messages(b, r));
        // 回复: text, an article, or uploaded attachments (an image or a voice clip).
        b.services.put("nethos.consult.info.reply", r -> {
            ObjectNode c = own(b, r);
            if (c == null || stateNumber(c) != 2)
                return fail("400", "该咨询不能回复");
            if ("TEAMPIC".equals(c.path("consultType").asText())) {
                if (!has(c, "docId"))
                    return fail("400", "请先抢单");
                if (!joined(c, docId(r)))
                    (c.has("joinedDocIds") ? (ArrayNode) c.get("joinedDocIds") : c.putArray("joinedDocIds")).add(docId(r));
            }
            ObjectNode m = b.table("consultMessages").addObject();
            long now = System.currentTimeMillis();
            m.put("messageId", "m" + UUID.randomUUID().toString().substring(0, 8)).put("consultId", c.path("consultId").asText())
                    .put("replierId", docId(r)).put("replierType", "DOC").put("replierName", r.doc.path("docName").asText())
                    .put("replierAvatar", r.doc.path("docAvatar").asText(null)).put("msgLevel", "USER").put("replyTime", now);
            List<String> attaIds = strings(r.body.get("attaIdList"));
            if (!attaIds.isEmpty()) {
                ArrayNode atta = m.putArray("attaList");
                for (String id : attaIds)
                    atta.add(find(b.table("attachments"), "attaId", id));
                m.put("msgType", atta.get(0).path("fileType").asText("IMAGE")).put("hasAtta", true);
            } else if (blank(r, "replyContent")) {
                return fail("400", "回复内容不能为空");
            } else {
                m.put("msgType", r.text("msgType") == null ? "TEXT" : r.text("msgType")).put("replyContent", r.text("replyContent"));
            }
            if (!has(c, "startTime"))
                c.put("startTime", now);
            c.put("lastReplierType", "DOC").put("lastReplierId", docId(r)).put("lastReplyTime", now)
                    .put("lastReplyContent", m.path("replyContent").asText(m.path("msgType").asText()));
            ObjectNode reply = m.deepCopy();
            // The patient can no longer answer: the app then offers to give replies.
            reply.put("showGiveStatus", c.path("patReplyRemainNumber").asInt(-1) == 0);
            return ok(reply);
        });
        // 撤回: the doctor's own message, within two minutes.
        b.services.put("nethos.consult.message.withdraw", r -> {
            ObjectNode m = find(b.table("consultMessages"), "messageId", r.text("messageId"));
            if (m == null || r.doc == null || !docId(r).equals(m.path("replierId").asText()))
                return fail("400", "只能撤回自己的消息");
            if (System.currentTimeMillis() - m.path("replyTime").asLong() > 2 * 60 * 1000)
                return fail("400", "超过两分钟的消息不能撤回");
            m.put("enable", false);
            return ok(null);
        });
        b.services.put("nethos.consult.info.complete.v2", r -> {
            ObjectNode c = own(b, r);
            if (c == null || stateNumber(c) != 2)
                return fail("400", "该咨询不能完成");
            c.put("consultStatus", "NEEDCOMMENT").put("endTime", System.currentTimeMillis());
            return ok(null);
        });
        Backend.Service cancel = r -> {
            ObjectNode c = own(b, r);
            if (c == null || stateNumber(c) != 2)
                return fail("400", "该咨询不能取消");
            if (blank(r, "disagreeReason"))
                return fail("400", "请输入理由");
            c.put("consultStatus", "CANCEL").put("disagreeReason", r.text("disagreeReason"))
                    .put("endTime", System.currentTimeMillis());
            return ok(null);
        };
        b.services.put("nethos.consult.info.docpic.cancel", cancel);
        b.services.put("nethos.consult.info.docvideo.cancel", cancel);
        // 赠送回复: more replies for the patient; the reply is the number he now has.
        b.services.put("nethos.consult.info.doc.give.reply", r -> {
            ObjectNode c = own(b, r);
            int number = r.number("giveReplyNumber", 0);
            if (c == null || number <= 0)
                return fail("400", "赠送条数不正确");
            c.put("patReplyRemainNumber", Math.max(0, c.path("patReplyRemainNumber").asInt(0)) + number);
            return ok(c.path("patReplyRemainNumber").asInt());
        });
        b.services.put("nethos.consult.info.teampic.illness.modify", r -> {
            ObjectNode c = own(b, r);
            if (c == null || blank(r, "illnessName"))
                return fail("400", "请输入疾病名称");
            c.put("illnessName", r.text("illnessName"));
            return ok(described(c));
        });

        // ---- video consults

        // 安排时间 (or 更改安排) of a going video consult.
        b.services.put("nethos.consult.info.docvideo.process", r -> {
            ObjectNode c = own(b, r);
            if (c == null || stateNumber(c) != 2)
                return fail("400", "该咨询不能安排");
            if (r.body.path("consultTime").asLong() <= 0)
                return fail("400", "请选择时间");
            c.put("consultTime", r.body.path("consultTime").asLong());
            return ok(null);
        });
        // 建议完善资料: what the patient is asked to add.
        b.services.put("nethos.consult.info.askperfect", r -> {
            ObjectNode c = own(b, r);
            if (c == null || stateNumber(c) != 2)
                return fail("400", "该咨询不能修改");
            if (blank(r, "perfectReason"))
                return fail("400", "请输入内容");
            c.put("remark", r.text("perfectReason"));
            return ok(null);
        });
        // 咨询意见, once the consult is over.
        b.services.put("nethos.consult.info.advice", r -> {
            ObjectNode c = own(b, r);
            if (c == null || stateNumber(c) < 4)
                return fail("400", "咨询结束后才能填写咨询意见");
            if (blank(r, "consultAdvice"))
                return fail("400", "请输入内容");
            c.put("consultAdvice", r.text("consultAdvice"));
            return ok(null);
        });
        // 进入视频: the consult's room in the video-room service, made on the first entry.
        b.services.put("nethos.consult.info.intovideo.v2", r -> {
            ObjectNode c = own(b, r);
            if (c == null || stateNumber(c) != 2 || !has(c, "consultTime"))
                return fail("400", "视频咨询尚未安排");
            ObjectNode room = find(b.table("videoRooms"), "consultId", c.path("consultId").asText());
            if (room == null) {
                room = b.table("videoRooms").addObject();
                room.put("consultId", c.path("consultId").asText()).put("classId", "room-" + c.path("consultId").asText());
                c.put("startTime", System.currentTimeMillis());
            }
            long now = System.currentTimeMillis() / 1000;
            ObjectNode enter = JSON.createObjectNode();
            enter.put("classId", room.path("classId").asText()).put("uid", docId(r)).put("timeStamp", now)
                    .put("expiresIn", 7200).put("safeKey", Backend.md5(room.path("classId").asText() + docId(r) + now));
            ObjectNode vo = JSON.createObjectNode();
            vo.set("videoHushiEnterRoom", enter);
            return ok(vo);
        });

        // ---- team consults: those of the teams the doctor is a member of

        // 新咨询: nobody of the team has taken it yet.
        b.services.put("nethos.consult.info.teampic.waithandle.list", r -> r.doc == null ? fail("306", "请重新登录")
                : list(b, r, c -> ofMyTeam(c, r) && "waitHandle".equals(subStatus(c))));
        // 我参与的 / 未参与的: taken by the team, with or without the doctor's part in it.
        b.services.put("nethos.consult.info.teampic.joinconsult.list", r -> r.doc == null ? fail("306", "请重新登录")
                : list(b, r, c -> ofMyTeam(c, r) && has(c, "docId") && stateNumber(c) != -1
                && joined(c, docId(r)) == r.body.path("joinStatus").asBoolean()));
        b.signedIn("nethos.consult.info.teampic.list", r -> {
            List<String> statuses = strings(r.body.get("statusList"));
            return list(b, r, c -> ofMyTeam(c, r) && (statuses.isEmpty() || statuses.contains(String.valueOf(stateNumber(c)))));
        });
        b.services.put("nethos.consult.info.teampic.detail", r -> detail(b, r));
        // 抢单: the first doctor of the team to take it answers it.
        b.services.put("nethos.consult.info.grab", r -> {
            ObjectNode c = find(b.table("consults"), "consultId", r.text("consultId"));
            if (c == null || r.doc == null || !ofMyTeam(c, r))
                return fail("400", "非团队成员无法抢单");
            if (!"waitHandle".equals(subStatus(c)))
                return fail("400", "当前咨询已被抢单，抢单失败");
            c.put("docId", docId(r)).put("docName", r.doc.path("docName").asText())
                    .put("startTime", System.currentTimeMillis());
            return ok(null);
        });
        // 取消服务: a team member refuses a service consult.
        b.services.put("nethos.consult.info.teampic.serve.cancel", r -> {
            ObjectNode c = find(b.table("consults"), "consultId", r.text("consultId"));
            return c == null || !has(c, "serveBaseInfo") ? fail("400", "该服务不能取消") : cancel.handle(r);
        });
        // 团队医生文章 and other single information pages, by type name.
        b.services.put("nethos.system.information.sys.single", r ->
                ok(find(b.table("informations"), "typeName", r.text("typeName"))));

        // ---- 业务设置 of the logged-in doctor

        b.signedIn("nethos.doc.service.setup", r -> {
            boolean pic = r.body.path("docPicConsultStatus").asBoolean();
            boolean video = r.body.path("docVideoConsultStatus").asBoolean();
            double picPrice = r.body.path("docPicConsultPrice").asDouble();
            double videoPrice = r.body.path("docVideoConsultPrice").asDouble();
            if (pic && picPrice <= 0 || video && videoPrice <= 0)
                return fail("400", "请填写咨询价格");
            boolean quiet = r.body.path("docDisturbSetting").asBoolean();
            if (quiet && (!has(r.body, "noDisturbStarttime") || !has(r.body, "noDisturbEndtime")))
                return fail("400", "请选择免打扰时段");
            r.doc.put("consultPicStatus", pic).put("consultPicPrice", picPrice)
                    .put("consultVideoStatus", video).put("consultVideoPrice", videoPrice)
                    .put("consultCanReplyNumber", r.body.path("consultCanReplyNumber").asInt(-1))
                    .put("docDisturbSetting", quiet);
            r.doc.set("noDisturbStarttime", r.body.get("noDisturbStarttime"));
            r.doc.set("noDisturbEndtime", r.body.get("noDisturbEndtime"));
            return ok(null);
        });

        // ---- common phrases (常用语) of the logged-in doctor, in their showIndex order

        b.signedIn("nethos.sys.docphrases.list", r -> {
            ArrayNode all = JSON.createArrayNode();
            all.addAll(phrases(b, docId(r)));
            return page(all, r);
        });
        b.services.put("nethos.sys.docphrases.add", r -> {
            if (r.doc == null || blank(r, "content"))
                return r.doc == null ? fail("306", "请重新登录") : fail("400", "请输入常用语");
            // A new phrase comes first.
            int index = 2;
            for (JsonNode p : phrases(b, docId(r)))
                ((ObjectNode) p).put("showIndex", String.valueOf(index++));
            ObjectNode p = b.table("docPhrases").addObject();
            p.put("id", "ph" + UUID.randomUUID().toString().substring(0, 8)).put("docId", docId(r))
                    .put("content", r.text("content")).put("showIndex", "1").put("createTime", System.currentTimeMillis());
            return ok(p);
        });
        b.services.put("nethos.sys.docphrases.modify", r -> {
            ObjectNode p = find(b.table("docPhrases"), "id", r.text("id"));
            if (p == null || r.doc == null || !docId(r).equals(p.path("docId").asText()))
                return fail("404", "常用语不存在");
            if (blank(r, "content"))
                return fail("400", "请输入常用语");
            p.put("content", r.text("content")).put("modifyTime", System.currentTimeMillis());
            return ok(p);
        });
        b.services.put("nethos.sys.docphrases.delete", r -> {
            ObjectNode p = find(b.table("docPhrases"), "id", r.text("id"));
            if (p == null || r.doc == null || !docId(r).equals(p.path("docId").asText()))
                return fail("404", "常用语不存在");
            ArrayNode table = b.table("docPhrases");
            for (int i = 0; i < table.size(); i++)
                if (table.get(i) == p)
                    table.remove(i);
            return ok(null);
        });
        // 排序: the ids in their new order.
        b.signedIn("nethos.sys.docphrases.showindex.set", r -> {
            int index = 1;
            for (String id : strings(r.body.get("phrasesIdList"))) {
                ObjectNode p = find(b.table("docPhrases"), "id", id);
                if (p != null && docId(r).equals(p.path("docId").asText()))
                    p.put("showIndex", String.valueOf(index++));
            }
            return ok(null);
        });
    }

    // ---- helpers

    private static String docId(Backend.Request r) {
        return r.doc.path("docId").asText();
    }

    /** The consult of the request, when it is the logged-in doctor's or his team's. */
    private static ObjectNode own(Backend b, Backend.Request r) {
        ObjectNode c = find(b.table("consults"), "consultId", r.text("consultId"));
        return c == null || r.doc == null || !docId(r).equals(c.path("docId").asText()) && !ofMyTeam(c, r) ? null : c;
    }

    /** Whether the doctor of the request is a member of the team that answers the consult. */
    private static boolean ofMyTeam(JsonNode c, Backend.Request r) {
        for (JsonNode m : c.path("teamMemberList"))
            if (docId(r).equals(m.path("docId").asText()))
                return true;
        return false;
    }

    /** Whether the doctor took the consult or has replied in it. */
    private static boolean joined(JsonNode c, String docId) {
        return docId.equals(c.path("docId").asText()) || strings(c.get("joinedDocIds")).contains(docId);
    }

    static List<String> strings(JsonNode array) {
        List<String> list = new ArrayList<String>();
        if (array != null)
            for (JsonNode v : array)
                list.add(v.asText());
        return list;
    }

    private static boolean blank(Backend.Request r, String field) {
        return r.text(field) == null || r.text(field).trim().isEmpty();
    }

    private static void increment(ObjectNode node, String field) {
        node.put(field, node.path(field).asInt() + 1);
    }

    private static boolean has(JsonNode c, String field) {
        return !c.path(field).isMissingNode() && !c.path(field).isNull();
    }

    /** (-1) 取消, 0 待支付, 2 进行中, 4 待评价, 6 已评价 (as ConsultInfo.getStateNumber). */
    static int stateNumber(JsonNode c) {
        switch (c.path("consultStatus").asText()) {
            case "CANCEL": return -1;
            case "NEEDPAY": return 0;
            case "GOING": return 2;
            case "NEEDCOMMENT": return 4;
            case "FINSH": return 6;
            default: return -10;
        }
    }

    /**
     * 子状态 of a going consult: a picture consult nobody has answered yet waits for the doctor
     * (waitHandle); a video consult waits for the doctor to plan its time (waitDoc), then for the
     * video (waitVideo).
     */
    static String subStatus(JsonNode c) {
        if (stateNumber(c) != 2)
            return null;
        if (c.path("consultType").asText().endsWith("VIDEO"))
            return has(c, "consultTime") ? "waitVideo" : "waitDoc";
        if ("TEAMPIC".equals(c.path("consultType").asText()))
            return has(c, "docId") ? null : "waitHandle";
        return has(c, "startTime") ? null : "waitHandle";
    }

    /** A copy of the consult with its status text. */
    static ObjectNode described(JsonNode c) {
        ObjectNode copy = (ObjectNode) c.deepCopy();
        String text;
        switch (stateNumber(c)) {
            case -1: text = "已取消"; break;
            case 4: text = "待评价"; break;
            case 6: text = "已评价"; break;
            case 2:
                String sub = subStatus(c);
                text = "waitHandle".equals(sub) ? "新咨询" : "waitDoc".equals(sub) ? "待安排"
                        : "waitVideo".equals(sub) ? "已安排" : "进行中";
                break;
            default: text = "待支付";
        }
        copy.put("consultStatusDescription", text);
        return copy;
    }

    /** One page of the consults that pass, newest first. */
    static ObjectNode list(Backend b, Backend.Request r, Predicate<JsonNode> filter) {
        List<JsonNode> rows = new ArrayList<JsonNode>();
        for (JsonNode c : b.table("consults"))
            if (filter.test(c))
                rows.add(described(c));
        rows.sort(Comparator.comparingLong((JsonNode c) -> c.path("createTime").asLong()).reversed());
        ArrayNode all = JSON.createArrayNode();
        all.addAll(rows);
        return page(all, r);
    }

    /** The doctor's phrases by showIndex. */
    private static List<JsonNode> phrases(Backend b, String docId) {
        List<JsonNode> list = new ArrayList<JsonNode>();
        for (JsonNode p : b.table("docPhrases"))
            if (docId.equals(p.path("docId").asText()))
                list.add(p);
        list.sort(Comparator.comparingInt(p -> p.path("showIndex").asInt()));
        return list;
    }

    /** The messages of a consult that are not withdrawn, oldest first. */
    private static List<JsonNode> messagesOf(Backend b, String consultId) {
        List<JsonNode> list = new ArrayList<JsonNode>();
        for (JsonNode m : b.table("consultMessages"))
            if (consultId.equals(m.path("consultId").asText()) && m.path("enable").asBoolean(true))
                list.add(m);
        list.sort(Comparator.comparingLong(m -> m.path("replyTime").asLong()));
        return list;
    }

    /** 咨询详情: the consult, its attachments and latest messages; opening it marks it read. */
    private static ObjectNode detail(Backend b, Backend.Request r) {
        ObjectNode c = find(b.table("consults"), "consultId", r.text("consultId"));
        if (c == null)
            return fail("404", "咨询不存在");
        if (r.doc != null && (docId(r).equals(c.path("docId").asText()) || ofMyTeam(c, r)))
            c.put("haveRead", true);
        ObjectNode vo = JSON.createObjectNode();
        vo.set("consult", described(c));
        if (c.has("teamMemberList")) {
            vo.set("teamMemberList", c.get("teamMemberList"));
            vo.put("consultJoinStatus", r.doc != null && joined(c, docId(r)));
        }
        vo.set("attaList", c.has("attachlist") ? c.get("attachlist") : JSON.createArrayNode());
        ArrayNode messages = vo.putArray("messageList");
        List<JsonNode> all = messagesOf(b, c.path("consultId").asText());
        messages.addAll(all.subList(Math.max(0, all.size() - 3), all.size()));
        return ok(vo);
    }

    /** 咨询消息: page 1 holds the newest messages; each page is in time order. */
    private static ObjectNode messages(Backend b, Backend.Request r) {
        List<JsonNode> all = messagesOf(b, String.valueOf(r.text("consultId")));
        ArrayNode newestFirst = JSON.createArrayNode();
        for (int i = all.size() - 1; i >= 0; i--)
            newestFirst.add(all.get(i));
        ObjectNode reply = page(newestFirst, r);
        List<JsonNode> rows = new ArrayList<JsonNode>();
        reply.get("list").forEach(rows::add);
        ArrayNode list = reply.putArray("list");
        for (int i = rows.size() - 1; i >= 0; i--)
            list.add(rows.get(i));
        return reply;
    }
}
