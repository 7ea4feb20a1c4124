/*
 * Each doSearch call ranks local HTML pages in memory, where the real GoogleSearch sends its query
 * as a SOAP request to Google's web service.
 */
package com.google.soap.search;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Replacement for Google's SOAP search API, whose jar and service can't be had. It searches the
 * HTML pages of a folder, the system property search.pages (default stubs/pages): a page matches
 * when each query word is in its text, case-insensitively, and more occurrences rank first. Titles
 * come with the query words in <b></b>, as the service gave them. The proxy settings are kept
 * unused, as the pages are local.
 */
public class GoogleSearch {
    private static final Pattern titlePattern = Pattern.compile("<title>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern langPattern = Pattern.compile("<html[^>]*\\blang=[\"']?([\\w-]+)", Pattern.CASE_INSENSITIVE);
    private String key;
    private String query = "";
    private int startResult;
    private int maxResults = 10;
    private String languageRestricts;
    private boolean filter;
    private String proxyHost;
    private int proxyPort;
    private String proxyUserName;
    private String proxyPassword;

    public void setKey(String key) { this.key = key; }
    public void setQueryString(String query) { this.query = query; }
    public void setStartResult(int start) { startResult = start; }
    public void setMaxResults(int max) { maxResults = max; }
    /** "lang_ja" keeps the pages whose html lang starts with ja. */
    public void setLanguageRestricts(String restricts) { languageRestricts = restricts; }
    /** true drops a result whose title repeats an earlier one's. */
    public void setFilter(boolean filter) { this.filter = filter; }
    public void setProxyHost(String host) { proxyHost = host; }
    public void setProxyPort(int port) { proxyPort = port; }
    public void setProxyUserName(String name) { proxyUserName = name; }
    public void setProxyPassword(String password) { proxyPassword = password; }

    public GoogleSearchResult doSearch() throws GoogleSearchFault {
        // Only a null or empty key faults in this stub, whereas the real service rejected any key
        // it did not recognize.
        if (key == null || key.length() == 0) {
            throw new GoogleSearchFault("Invalid authorization key: " + key);
        }
        String folder = System.getProperty("search.pages", "stubs/pages");
        File[] pages = new File(folder).listFiles();
        if (pages == null) {
            throw new GoogleSearchFault("no pages in " + folder);
        }
        Arrays.sort(pages);
        List<String> words = Arrays.stream(query.toLowerCase(Locale.ROOT).split("\\s+"))
                .filter(word -> !word.isEmpty()).collect(Collectors.toList());
        Map<GoogleSearchResultElement, Integer> found = new LinkedHashMap<>();
        for (File page : pages) {
            String html = read(page);
            Matcher lang = langPattern.matcher(html);
            if (languageRestricts != null
                    && !(lang.find() && lang.group(1).toLowerCase(Locale.ROOT).startsWith(languageRestricts.replace("lang_", "")))) {
                continue;
            }
            String text = html.replaceAll("<[^>]*>", " ").toLowerCase(Locale.ROOT);
            int count = 0;
            for (String word : words) {
                int n = text.split(Pattern.quote(word), -1).length - 1;
                if (n == 0) {
                    count = 0;
                    break;
                }
                count += n;
            }
            if (count > 0) {
                Matcher title = titlePattern.matcher(html);
                found.put(new GoogleSearchResultElement(bold(title.find() ? title.group(1).trim() : page.getName(), words),
                        page.toPath().toUri().toString()), count);
            }
        }
        List<GoogleSearchResultElement> ranked = new ArrayList<>(found.keySet());
        ranked.sort((a, b) -> found.get(b) - found.get(a));
        Set<String> titles = new HashSet<>();
        ranked.removeIf(element -> !titles.add(element.getTitle()) && filter);
        List<GoogleSearchResultElement> results =
                ranked.subList(Math.min(startResult, ranked.size()), Math.min(startResult + maxResults, ranked.size()));
        return new GoogleSearchResult(query, results.isEmpty() ? 0 : startResult + 1,
                results.toArray(new GoogleSearchResultElement[0]));
    }

    private static String bold(String title, List<String> words) {
        String any = words.stream().map(Pattern::quote).collect(Collectors.joining("|"));
        return title.replaceAll("(?iu)(" + any + ")", "<b>$1</b>");
    }

    private static String read(File page) throws GoogleSearchFault {
        try {
            return new String(Files.readAllBytes(page.toPath()), "UTF-8");
        } catch (IOException e) {
            throw new GoogleSearchFault("can't read " + page + ": " + e);
        }
    }
}
