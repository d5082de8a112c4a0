// Stand-in for the street server: cities and paged streets from rows in memory.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.*;
import java.util.*;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Serves /city/list as 全部 followed by each distinct area, and any other path as one page of
 * streets from ROWS, matched by city on byCity paths (全部 matching all) or else by type.
 */
public class StreetServer {
  // area type name
  static final String[] ROWS = ("北京 直播 天安门,北京 谷歌 故宫,北京 直播 王府井,北京 谷歌 长城,北京 直播 颐和园,上海 直播 外滩,"
      + "上海 谷歌 豫园,上海 直播 陆家嘴,上海 谷歌 南京路,广州 直播 广州塔,广州 谷歌 沙面,广州 直播 北京路").split(",");

  public static HttpServer start(int port) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
    server.createContext("/", exchange -> {
      URI uri = exchange.getRequestURI();
      String data;
      if (uri.getPath().equals("/city/list")) {
        Set<String> areas = new LinkedHashSet<>(List.of("全部"));
        for (String row : ROWS) areas.add(row.split(" ")[0]);
        data = "{\"list\":[{\"area\":\"" + String.join("\"},{\"area\":\"", areas) + "\"}]}";
      } else {
        String query = uri.getQuery();
        int column = uri.getPath().endsWith("byCity") ? 0 : 1;
        String value = param(query, column == 0 ? "city" : "type");
        int page = Integer.parseInt(param(query, "page")), pageSize = Integer.parseInt(param(query, "pageSize")), matched = 0;
        StringJoiner list = new StringJoiner(",");
        for (int i = 0; i < ROWS.length; i++) {
          String[] street = ROWS[i].split(" ");
          if ((street[column].equals(value) || column == 0 && value.equals("全部")) && matched++ / pageSize == page - 1) {
            list.add("{\"name\":\"" + street[2] + "\",\"broadcastUrl\":\"http://s.example/" + (i + 1) + "\"}");
          }
        }
        data = "{\"pageInfo\":{\"list\":[" + list + "],\"hasNextPage\":" + (matched > page * pageSize) + "}}";
      }
      byte[] body = ("{\"data\":" + data + "}").getBytes(UTF_8);
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    return server;
  }

  private static String param(String query, String key) {
    return query.replaceAll("(^|.*&)" + key + "=([^&]*).*", "$2");
  }

  public static void main(String[] args) throws IOException {
    start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
  }
}
