#!/usr/bin/env perl
# Copies (hard-links where it can) every .kt and .java file under SRC to DEST, less those that the
# list file names: one pattern a line, a file path or a folder ending in "/", relative to SRC;
# "#" starts a comment.
use strict;
use warnings;
use File::Find;
use File::Path qw(make_path);
use File::Copy qw(copy);

my ($src, $list, $dest) = @ARGV;
my (%files, @folders);
open(my $fh, '<', $list) or die "$list: $!";
while (<$fh>) {
    s/#.*//;
    s/^\s+|\s+$//g;
    next unless length;
    if (m{/$}) { push @folders, $_ } else { $files{$_} = 1 }
}
close $fh;
my %made;
find({ no_chdir => 1, wanted => sub {
    return unless -f $_ && /\.(kt|java)$/;
    (my $rel = $_) =~ s{^\Q$src\E/}{};
    return if $files{$rel};
    for my $f (@folders) { return if index($rel, $f) == 0 }
    (my $dir = "$dest/$rel") =~ s{/[^/]+$}{};
    make_path($dir) unless $made{$dir}++;
    link($_, "$dest/$rel") or copy($_, "$dest/$rel") or die "$rel: $!";
} }, $src);
