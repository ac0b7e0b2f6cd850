// Stand-in backend (see Backend): articles: lists, writing, detail, recommend, delete, search.
package backend;

class ArticleServices {

    static void register(final Backend b) throws java.io.IOException {
    }
}
