// Stand-in backend (see Backend): teams and push settings.
package backend;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.JSON;
import static backend.Backend.fail;
import static backend.Backend.find;
import static backend.Backend.list;
import static backend.Backend.ok;
import static backend.Backend.page;

class TeamServices {

    static void register(final Backend b) throws java.io.IOException {
        b.seed("seed-teams.json");
        // 我管理的团队: the teams in which the doctor is a member of level ADM.
        b.signedIn("smarthos.team.info.doc.adm.team.list", r -> {
            return page(teamsOf(b, r.doc.path("docId").asText(), true), r);
        });
        // 医生名片 (served with the profile): also the teams the doctor belongs to.
        final Backend.Service card = b.services.get("nethos.doc.detail");
        if (card != null)
            b.services.put("nethos.doc.detail", r -> {
                ObjectNode reply = card.handle(r);
                if (reply.path("obj").isObject()) {
                    ArrayNode teams = teamsOf(b, r.text("docId"), false);
                    ((ObjectNode) reply.get("obj")).set("teamInfoList", teams);
                    if (teams.size() > 0)
                        ((ObjectNode) reply.get("obj")).set("teamInfo", teams.get(0));
                }
                return reply;
            });
        // 团队名片: the team with its members and the newest articles its members published.
        b.services.put("smarthos.team.info.details", r -> {
            ObjectNode team = find(b.table("teams"), "id", r.text("id"));
            if (team == null)
                return fail("100", "团队不存在");
            ObjectNode vo = team.deepCopy();
            List<JsonNode> articles = new ArrayList<JsonNode>();
            for (JsonNode a : b.table("articles"))
                if (a.path("publish").asBoolean() && find((ArrayNode) team.path("members"), "docId", a.path("docId").asText()) != null)
                    articles.add(a);
            articles.sort((x, y) -> Long.compare(y.path("createTime").asLong(), x.path("createTime").asLong()));
            ArrayNode list = vo.putArray("docArticleList");
            for (JsonNode a : articles.subList(0, Math.min(3, articles.size()))) {
                ObjectNode article = ((ObjectNode) a).deepCopy();
                article.remove("contentApps");
                article.put("docName", find((ArrayNode) team.path("members"), "docId", a.path("docId").asText()).path("docName").asText());
                list.add(article);
            }
            return ok(vo);
        });
        // 推送设置: the doctor's push switch of each team service, with the service.
        b.signedIn("smarthos.serve.binding.doc.list", r -> {
            ArrayNode list = JSON.createArrayNode();
            for (JsonNode setting : b.table("servePushSettings"))
                if (setting.path("userId").asText().equals(r.doc.path("docId").asText()) && setting.path("enabled").asBoolean()) {
                    ObjectNode vo = ((ObjectNode) setting).deepCopy();
                    vo.set("serveBaseInfo", find(b.table("serves"), "id", setting.path("serveId").asText()));
                    list.add(vo);
                }
            return list(list);
        });
        // 开关推送: id is the service's.
        b.signedIn("smarthos.serve.binding.doc.open", r -> {
            for (JsonNode setting : b.table("servePushSettings"))
                if (setting.path("userId").asText().equals(r.doc.path("docId").asText())
                        && setting.path("serveId").asText().equals(r.text("id"))) {
                    ((ObjectNode) setting).put("pushStatus", r.body.path("pushStatus").asBoolean())
                            .put("modifyTime", System.currentTimeMillis());
                    return ok(setting);
                }
            return fail("100", "服务不存在");
        });
        // 服务详情: a team service as bought for one consult: a team's service with its order, or
        // the service a team consult carries (served for both; ConsultServices no longer does).
        b.services.put("smarthos.serve.info.consult.details", r -> {
            ObjectNode serve = find(b.table("serves"), "id", r.text("id"));
            ObjectNode c = find(b.table("consults"), "consultId", r.text("consultId"));
            if (serve == null && c != null && String.valueOf(r.text("id")).equals(c.path("serveBaseInfo").path("id").asText(null)))
                serve = (ObjectNode) c.get("serveBaseInfo");
            if (serve == null)
                return fail("100", "服务不存在");
            ObjectNode vo = serve.deepCopy();
            ObjectNode order = find(b.table("serveOrders"), "consultId", r.text("consultId"));
            if (order != null)
                for (String field : new String[]{"patName", "compatName", "serveBaseInfoStartTime", "serveBaseInfoEndTime"})
                    vo.set(field, order.get(field));
            else if (c != null) {
                java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd");
                vo.put("patName", c.path("patName").asText()).put("compatName", c.path("consulterName").asText())
                        .put("serveBaseInfoStartTime", c.hasNonNull("startTime") ? day.format(new java.util.Date(c.path("startTime").asLong())) : null)
                        .put("serveBaseInfoEndTime", c.hasNonNull("endTime") ? day.format(new java.util.Date(c.path("endTime").asLong())) : null);
            }
            return ok(vo);
        });
    }

    /** The teams the doctor is a member of (only those he administers when adm). */
    static ArrayNode teamsOf(Backend b, String docId, boolean adm) {
        ArrayNode teams = JSON.createArrayNode();
        for (JsonNode team : b.table("teams"))
            for (JsonNode member : team.path("members"))
                if (member.path("docId").asText().equals(docId) && (!adm || "ADM".equals(member.path("memLevel").asText())))
                    teams.add(team);
        return teams;
    }
}
