// Stand-in backend (see Backend): remote consultation: list, apply, handle, supplement, invite, evaluate, video room.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static backend.Backend.JSON;
import static backend.Backend.fail;
import static backend.Backend.find;
import static backend.Backend.list;
import static backend.Backend.ok;

class RemoteServices {

    static void register(final Backend b) throws java.io.IOException {
        b.seed("seed-remote.json");

        // 会诊医院 / 科室 / 医生 pickers
        b.services.put("nethos.hos.list", r -> list(b.table("hospitals")));
        b.services.put("nethos.dept.list", r -> list(rows(b.table("departments"), "hosId", r.text("hosId"))));
        b.services.put("nethos.doc.list", r -> {
            ArrayNode docs = JSON.createArrayNode();
            for (JsonNode doc : rows(rows(b.table("doctors"), "docHosId", r.text("hosId")), "docDeptId", r.text("deptId")))
                docs.add(AccountServices.withoutPassword((ObjectNode) doc));
            return list(docs);
        });
        // 字典: the entries of one dictionary (医生提现银行 …). The followed patients and picture
        // uploads other areas send are PatientServices' and ArticleServices'.
        b.services.put("nethos.system.dictionary.list", r -> list(rows(b.table("dictionary"), "dicName", r.text("dicName"))));

        b.services.put("nethos.consult.group.fee.get", r -> {
            for (JsonNode fee : b.table("consultGroupFees"))
                if (fee.path("initHosId").asText().equals(r.text("initHosId"))
                        && fee.path("acceptHosId").asText().equals(r.text("acceptHosId")))
                    return ok(fee);
            return ok(null);
        });

        // 我发起的 (aspectUser init) / 我收到的 (accept: accepted by me, or hoped or invited for me)
        b.signedIn("nethos.consult.group.list", r -> {
            String me = r.doc.path("docId").asText();
            List<JsonNode> mine = new ArrayList<JsonNode>();
            for (JsonNode cg : b.table("consultGroups")) {
                boolean wanted = "init".equals(r.text("aspectUser")) ? me.equals(cg.path("initDocId").asText())
                        : me.equals(cg.path("acceptDocId").asText()) || me.equals(cg.path("hopeDocId").asText())
                        || cg.path("inviteeIds").toString().contains("\"" + me + "\"");
                JsonNode statuses = r.body.path("statusList");
                if (wanted && (statuses.size() == 0 || statuses.toString().contains("\"" + cg.path("consultStatus").asText() + "\"")))
                    mine.add(cg);
            }
            mine.sort((x, y) -> Long.compare(y.path("createTime").asLong(), x.path("createTime").asLong()));
            ArrayNode all = JSON.createArrayNode();
            all.addAll(mine);
            return Backend.page(all, r);
        });

        b.services.put("nethos.consult.group.detail", r -> {
            ObjectNode cg = find(b.table("consultGroups"), "consultId", r.text("consultId"));
            if (r.doc == null)
                return fail("306", "请重新登录");
            if (cg == null)
                return fail("100", "会诊不存在");
            ObjectNode vo = JSON.createObjectNode();
            vo.set("consult", cg);
            vo.set("attaList", attachments(b, cg));
            return ok(vo);
        });

        // 申请会诊: as the doctor (to a chosen doctor) or through the assistant (hoped-for hospital/department/doctor)
        b.services.put("nethos.consult.group.doc.issue", r -> issue(b, r, "accept"));
        b.services.put("nethos.consult.group.ass.issue", r -> issue(b, r, "hope"));

        b.services.put("nethos.consult.group.doc.process", r -> operate(b, r, "GOING", cg -> {
            if (!r.body.path("consultTime").canConvertToLong() || r.body.path("consultTime").asLong() <= 0)
                return "请选择时间";
            cg.put("consultTime", r.body.path("consultTime").asLong());
            return null;
        }));
        b.services.put("nethos.consult.group.askperfect", r -> operate(b, r, "GOING", cg -> {
            cg.put("remark", r.text("perfectReason"));
            return null;
        }));
        b.services.put("nethos.consult.group.cancel", r -> operate(b, r, "GOING", cg -> {
            cg.put("consultStatus", "CANCEL").put("consultStatusDescription", "已取消")
                    .put("disagreeReason", r.text("disagreeReason"));
            return null;
        }));
        b.services.put("nethos.consult.group.complete.v2", r -> operate(b, r, "GOING", cg -> {
            if (cg.path("consultTime").isMissingNode())
                return "会诊尚未安排时间";
            cg.put("consultStatus", "NEEDCOMMENT").put("consultStatusDescription", "待评价")
                    .put("endTime", System.currentTimeMillis());
            return null;
        }));
        // 补充会诊资料
        b.services.put("nethos.consult.group.perfect", r -> operate(b, r, "GOING", cg -> {
            for (String field : new String[]{"beforeDiagnose", "consultContent", "consultReason"})
                if (r.text(field) != null)
                    cg.put(field, r.text(field));
            if (r.body.has("attaIdList"))
                cg.set("attaIdList", r.body.get("attaIdList"));
            cg.put("hasAtta", cg.path("attaIdList").size() > 0);
            return null;
        }));
        b.services.put("nethos.consult.group.invitevideo", r -> {
            ObjectNode cg = find(b.table("consultGroups"), "consultId", r.text("consultId"));
            ObjectNode doc = find(b.table("doctors"), "docId", r.text("inviteeId"));
            if (r.doc == null)
                return fail("306", "请重新登录");
            if (cg == null || doc == null)
                return fail("100", cg == null ? "会诊不存在" : "医生不存在");
            if (!"GOING".equals(cg.path("consultStatus").asText()))
                return fail("100", "会诊已结束");
            ArrayNode ids = cg.has("inviteeIds") ? (ArrayNode) cg.get("inviteeIds") : cg.putArray("inviteeIds");
            ids.add(doc.path("docId").asText());
            return ok(null);
        });
        // 评价: the one who started it scores it, the one who received it judges it and gives the diagnosis after
        b.services.put("nethos.consult.group.comment", r -> operate(b, r, "NEEDCOMMENT", cg -> {
            cg.put("systemScore", r.text("systemScore")).put("consultStatus", "FINSH")
                    .put("consultStatusDescription", "已评价");
            return null;
        }));
        b.services.put("nethos.consult.group.advice", r -> operate(b, r, null, cg -> {
            String status = cg.path("consultStatus").asText();
            if (!"NEEDCOMMENT".equals(status) && !"FINSH".equals(status))
                return "会诊尚未完成";
            for (String field : new String[]{"consultAdvice", "afterDiagnose", "recordScore", "medicalScore"})
                if (r.text(field) != null)
                    cg.put(field, r.text(field));
            if (r.text("pastHistoryScore") != null)
                cg.put("pastHistroyScore", r.text("pastHistoryScore"));
            for (String flag : new String[]{"equalDiagnose", "transfer"})
                if (r.body.has(flag))
                    cg.put(flag, r.body.get(flag).asBoolean());
            return null;
        }));

        // 进入视频: the room of the consult, with this doctor's key to it
        b.services.put("nethos.consult.group.intovideo.v2", r -> {
            ObjectNode cg = find(b.table("consultGroups"), "consultId", r.text("consultId"));
            if (r.doc == null)
                return fail("306", "请重新登录");
            if (cg == null)
                return fail("100", "会诊不存在");
            if (!"GOING".equals(cg.path("consultStatus").asText()) || cg.path("consultTime").isMissingNode())
                return fail("100", "会诊尚未安排视频时间");
            int now = (int) (System.currentTimeMillis() / 1000);
            ObjectNode room = JSON.createObjectNode();
            room.put("classId", cg.path("consultGroupNo").asText()).put("uid", r.doc.path("docId").asText())
                    .put("timeStamp", now).put("expiresIn", 7200)
                    .put("safeKey", Backend.md5(cg.path("consultId").asText() + r.doc.path("docId").asText() + now))
                    .put("classRoomUrl", "room/" + cg.path("consultId").asText());
            cg.set("videoRoom", room);
            ObjectNode vo = JSON.createObjectNode();
            vo.set("videoHushiEnterRoom", room);
            return ok(vo);
        });
    }

    interface Change {
        /** Changes the consult; returns the reason it can't, or null. */
        String apply(ObjectNode consult);
    }

    /** An operation on one consult in the given status (null: any) by a logged-in doctor; replies with the consult. */
    private static ObjectNode operate(Backend b, Backend.Request r, String status, Change change) {
        if (r.doc == null)
            return fail("306", "请重新登录");
        ObjectNode cg = find(b.table("consultGroups"), "consultId", r.text("consultId"));
        if (cg == null)
            return fail("100", "会诊不存在");
        if (status != null && !status.equals(cg.path("consultStatus").asText()))
            return fail("100", "会诊当前状态不能进行此操作");
        String refused = change.apply(cg);
        if (refused != null)
            return fail("100", refused);
        cg.put("modifyTime", System.currentTimeMillis()).put("modifierId", r.doc.path("docId").asText())
                .put("modifierName", r.doc.path("docName").asText());
        return ok(cg);
    }

    private static ObjectNode issue(Backend b, Backend.Request r, String side) {
        if (r.doc == null)
            return fail("306", "请重新登录");
        for (String field : new String[]{"consulterName", "consulterIdcard", "consulterMobile", "beforeDiagnose",
                "consultContent", "consultReason", "hopeTime", side + "HosId", side + "DeptId"})
            if (r.text(field) == null || r.text(field).isEmpty())
                return fail("100", "缺少" + field);
        ObjectNode hos = find(b.table("hospitals"), "hosId", r.text(side + "HosId"));
        ObjectNode dept = find(b.table("departments"), "deptId", r.text(side + "DeptId"));
        ObjectNode doc = find(b.table("doctors"), "docId", r.text(side + "DocId"));
        if (hos == null || dept == null || "accept".equals(side) && doc == null)
            return fail("100", "会诊医院、科室或医生不存在");
        ObjectNode me = r.doc;
        ObjectNode cg = JSON.createObjectNode();
        long now = System.currentTimeMillis();
        cg.put("consultId", "cg" + now).put("consultGroupNo", "HZ" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)))
                .put("consultGroupType", r.text("consultGroupType"))
                .put("initDocId", me.path("docId").asText()).put("initDocName", me.path("docName").asText())
                .put("initDocTitle", me.path("docTitle").asText()).put("initHosId", me.path("docHosId").asText())
                .put("initHosName", me.path("docHosName").asText()).put("initDeptId", me.path("docDeptId").asText())
                .put("initDeptName", me.path("docDeptName").asText())
                .put(side + "HosId", hos.path("hosId").asText()).put(side + "HosName", hos.path("hosName").asText())
                .put(side + "DeptId", dept.path("deptId").asText()).put(side + "DeptName", dept.path("deptName").asText());
        if (doc != null)
            cg.put(side + "DocId", doc.path("docId").asText()).put(side + "DocName", doc.path("docName").asText())
                    .put(side + "DocTitle", doc.path("docTitle").asText());
        for (String field : new String[]{"consulterName", "consulterIdcard", "consulterMobile", "consulterJob",
                "consulterInhosno", "maritalStatus", "beforeDiagnose", "consultContent", "consultReason", "hopeTime",
                "auxiliaryDiagnose"})
            if (r.text(field) != null)
                cg.put(field, r.text(field));
        String idcard = r.text("consulterIdcard");
        if (idcard.length() == 18) {
            cg.put("consulterGender", (idcard.charAt(16) - '0') % 2 == 1 ? "M" : "F");
            cg.put("consulterAge", Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date(now)))
                    - Integer.parseInt(idcard.substring(6, 10)));
        }
        for (JsonNode fee : b.table("consultGroupFees"))
            if (fee.path("initHosId").asText().equals(me.path("docHosId").asText())
                    && fee.path("acceptHosId").asText().equals(hos.path("hosId").asText()))
                cg.put("consultFee", fee.path("consultFee").asDouble());
        cg.set("attaIdList", r.body.has("attaIdList") ? r.body.get("attaIdList") : JSON.createArrayNode());
        cg.put("hasAtta", cg.path("attaIdList").size() > 0);
        cg.put("consultStatus", "GOING").put("consultStatusDescription", "进行中").put("createTime", now);
        b.table("consultGroups").add(cg);
        return ok(cg);
    }

    private static ArrayNode attachments(Backend b, JsonNode consult) {
        ArrayNode list = JSON.createArrayNode();
        for (JsonNode id : consult.path("attaIdList")) {
            ObjectNode atta = find(b.table("attachments"), "attaId", id.asText());
            if (atta != null)
                list.add(atta);
        }
        return list;
    }

    /** The rows whose field (inside an optional nested object) equals value; all rows for a null value. */
    private static ArrayNode rows(ArrayNode table, String field, String value) {
        return rows(table, null, field, value);
    }

    private static ArrayNode rows(ArrayNode table, String inside, String field, String value) {
        ArrayNode rows = JSON.createArrayNode();
        for (JsonNode row : table)
            if (value == null || value.equals((inside == null ? row : row.path(inside)).path(field).asText(null)))
                rows.add(row);
        return rows;
    }

}
